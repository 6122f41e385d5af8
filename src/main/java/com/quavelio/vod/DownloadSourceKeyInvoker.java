/*
 * Turns a per-item key function into an index-based one. It fetches the item at the given index
 * from the held list and passes that item to the function.
 */
package com.quavelio.vod;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSourceKeyInvoker extends Lambda implements Function1 {
    final Function1 $key;
    final List $items;

    public DownloadSourceKeyInvoker(Function1 thisKey, List items) {
        super(1);
        $key = thisKey;
        $items = items;
    }

    /**
     * The index must be a valid position in the held list. Out-of-range handling is left to the
     * list's get.
     */
    public final Object invoke(int index) {
        return $key.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
