// Stand-in name (R8-shortened) for kotlin.Lazy.
package unnamed;

public interface n62<T> extends kotlin.Lazy<T> {
}
