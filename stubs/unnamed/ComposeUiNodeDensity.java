// Stand-in name for the type of ComposeUiNode.SetResolvedCompositionLocals, a real Function2<ComposeUiNode, CompositionLocalMap, Unit>.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeDensity {
    public final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> real;

    ComposeUiNodeDensity(kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> real) {
        this.real = real;
    }
}
