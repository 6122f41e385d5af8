/*
 * Returns the activity's ViewModelStore when invoked. ViewModelLazy in FavoritesActivity uses it
 * as the store producer, so the view model is kept in and reused from that activity's store.
 */
package com.quavelio.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesActivity$special$$inlined$viewModels$default$2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
