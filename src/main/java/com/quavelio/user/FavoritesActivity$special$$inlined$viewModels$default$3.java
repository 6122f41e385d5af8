package com.quavelio.user;

import unnamed.gb0;
import unnamed.mm1;
import unnamed.t42;
import unnamed.zm0;

/**
 * Uses the producer's extras only when the producer and its result are both non-null. Otherwise it
 * falls back to the activity's default creation extras. FavoritesActivity passes a null producer.
 */
public final class FavoritesActivity$special$$inlined$viewModels$default$3 extends t42<zm0> implements mm1<zm0> {
    final mm1 $extrasProducer;
    final gb0 $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$3(mm1 extrasProducer, gb0 activity) {
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final zm0 invoke() {
        zm0 extras;
        mm1 producer = this.$extrasProducer;
        if (producer != null && (extras = (zm0) producer.invoke()) != null) {
            return extras;
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
