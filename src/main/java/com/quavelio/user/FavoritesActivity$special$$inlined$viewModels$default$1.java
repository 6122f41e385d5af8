package com.quavelio.user;

import unnamed.gb0;
import unnamed.mm1;
import unnamed.t42;
import unnamed.vd5;

/**
 * Returns the activity's default ViewModel provider factory whenever the lazy view model asks for
 * one.
 */
public final class FavoritesActivity$special$$inlined$viewModels$default$1 extends t42<vd5.b> implements mm1<vd5.b> {
    final gb0 $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$1(gb0 activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final vd5.b invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
