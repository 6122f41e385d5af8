/*
 * Supplies CreationExtras to ViewModelLazy in FavoritesActivity: the given producer's extras when
 * it yields some, otherwise the activity's default creation extras.
 */
package com.quavelio.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesActivity$special$$inlined$viewModels$default$3 extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public FavoritesActivity$special$$inlined$viewModels$default$3(Function0 extrasProducer, ComponentActivity activity) {
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
        super(0);
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.$extrasProducer;
        // The fallback happens in two cases: the producer is null, as FavoritesActivity passes it,
        // or it returns null. A non-null result is returned unchanged.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
