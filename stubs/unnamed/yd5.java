// Stand-in name (R8-shortened) for androidx.lifecycle.ViewModelStore (gb0 keeps one across configuration changes).
package unnamed;

public class yd5 extends androidx.lifecycle.ViewModelStore {
}
