package com.quavelio.user;

import unnamed.gb0;
import unnamed.mm1;
import unnamed.t42;
import unnamed.yd5;

/**
 * Returns the activity's ViewModelStore, which owns the resolved view model.
 */
public final class FavoritesActivity$special$$inlined$viewModels$default$2 extends t42<yd5> implements mm1<yd5> {
    final gb0 $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$2(gb0 activity) {
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final yd5 invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
