// Stand-in name for the type of ComposeUiNode.SetMeasurePolicy, a real Function2<ComposeUiNode, MeasurePolicy, Unit>.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeApplier {
    public final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> real;

    ComposeUiNodeApplier(kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> real) {
        this.real = real;
    }
}
