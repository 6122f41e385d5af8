// Stand-in name for androidx.compose.runtime.ComposerImpl, as the composer that startRestartGroup gives: endRestartGroup gives a ScopeUpdateScope with a block field.
package unnamed;

public interface ComposerImpl extends Composer {

    @Override
    ScopeUpdateScope endRestartGroup();
}
