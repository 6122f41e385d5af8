// Stand-in name (R8-shortened) for androidx.lifecycle.viewmodel.CreationExtras: a copy of real extras.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public class zm0 extends CreationExtras {
    /** Holds the same entries as the given extras. */
    public zm0(CreationExtras extras) {
        getMap$lifecycle_viewmodel_release().putAll(extras.getMap$lifecycle_viewmodel_release());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
