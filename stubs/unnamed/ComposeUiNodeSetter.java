// Stand-in name for the type of ComposeUiNode.SetCompositeKeyHash, a real Function2<ComposeUiNode, Integer, Unit>.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeSetter {
    public final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> real;

    ComposeUiNodeSetter(kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> real) {
        this.real = real;
    }
}
