// Stand-in name (R8-shortened) for the class of ComposeUiNode.Companion.Constructor: the factory of real layout nodes.
package androidx.compose.ui.node;

public final class e$a implements kotlin.jvm.functions.Function0<ComposeUiNode> {
    public static final e$a INSTANCE = new e$a();

    private final kotlin.jvm.functions.Function0<ComposeUiNode> real = ComposeUiNode.Companion.getConstructor();

    private e$a() {
    }

    @Override
    public ComposeUiNode invoke() {
        return real.invoke();
    }
}
