// Stand-in name for the type of ComposeUiNode.SetModifier, a real Function2<ComposeUiNode, Modifier, Unit>.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeLayout {
    public final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> real;

    ComposeUiNodeLayout(kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> real) {
        this.real = real;
    }
}
