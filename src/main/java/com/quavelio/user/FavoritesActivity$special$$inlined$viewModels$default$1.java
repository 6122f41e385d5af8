/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked.
 * FavoritesActivity gives it to ViewModelLazy as the factory producer, so it runs only when the
 * view model is first resolved.
 */
package com.quavelio.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesActivity$special$$inlined$viewModels$default$1 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
