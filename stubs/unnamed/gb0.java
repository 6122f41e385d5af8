// Stand-in name (R8-shortened) for androidx.activity.ComponentActivity, with the view-model getters giving the invented types (vd5.b, yd5, zm0).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public class gb0 extends ComponentActivity {
    private yd5 viewModelStore;
    private vd5.b viewModelProviderFactory;

    /**
     * The activity's one view-model store. It is handed to the next instance of the activity across a
     * configuration change (onRetainCustomNonConfigurationInstance), and ComponentActivity clears it when the
     * activity is finally destroyed.
     */
    @Override
    public yd5 getViewModelStore() {
        if (viewModelStore == null) {
            super.getViewModelStore(); // fails the same way before the activity is attached
            Object retained = getLastCustomNonConfigurationInstance();
            viewModelStore = retained instanceof yd5 ? (yd5) retained : new yd5();
        }
        return viewModelStore;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object onRetainCustomNonConfigurationInstance() {
        return viewModelStore != null ? viewModelStore : getLastCustomNonConfigurationInstance();
    }

    @Override
    public vd5.b getDefaultViewModelProviderFactory() {
        if (viewModelProviderFactory == null) {
            viewModelProviderFactory = new Factory(super.getDefaultViewModelProviderFactory());
        }
        return viewModelProviderFactory;
    }

    @Override
    public zm0 getDefaultViewModelCreationExtras() {
        return new zm0(super.getDefaultViewModelCreationExtras());
    }

    /** The activity's real default factory, as a vd5.b. */
    private static final class Factory implements vd5.b {
        private final ViewModelProvider.Factory factory;

        Factory(ViewModelProvider.Factory factory) {
            this.factory = factory;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return factory.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return factory.create(modelClass, extras);
        }

        @Override
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            return factory.create(modelClass, extras);
        }
    }
}
