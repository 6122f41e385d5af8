// Stand-in name (R8-shortened) for androidx.lifecycle.ViewModelProvider; vd5.b is ViewModelProvider.Factory.
package unnamed;

public final class vd5 {
    private vd5() {
    }

    /** ViewModelProvider.Factory */
    public interface b extends androidx.lifecycle.ViewModelProvider.Factory {
    }
}
