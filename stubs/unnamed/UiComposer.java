// Stand-in name for androidx.compose.runtime.Composer (another invented name for the same interface).
package unnamed;

public interface UiComposer extends androidx.compose.runtime.Composer {
}
