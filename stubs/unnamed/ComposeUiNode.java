// Stand-in name for androidx.compose.ui.node.ComposeUiNode: the Companion fields hold the real node factory and setters.
package unnamed;


public final class ComposeUiNode {
    /** Stands for the real ComposeUiNode.Companion object. */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }

    /** The ComposeUiNode.Companion members, as fields. */
    public static final class Companion {
        public static final kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> Constructor = COMPANION.getConstructor();
        public static final ComposeUiNodeApplier SetMeasurePolicy = new ComposeUiNodeApplier(COMPANION.getSetMeasurePolicy());
        public static final ComposeUiNodeDensity SetResolvedCompositionLocals = new ComposeUiNodeDensity(COMPANION.getSetResolvedCompositionLocals());
        public static final ComposeUiNodeSetter SetCompositeKeyHash = new ComposeUiNodeSetter(COMPANION.getSetCompositeKeyHash());
        public static final ComposeUiNodeLayout SetModifier = new ComposeUiNodeLayout(COMPANION.getSetModifier());

        private Companion() {
        }
    }
}
