// Stand-in name (R8-shortened) for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

public interface we2 extends androidx.lifecycle.LifecycleEventObserver {
}
