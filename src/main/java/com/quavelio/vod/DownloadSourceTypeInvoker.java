/*
 * Turns a per-item content-type function into the index-based form the lazy list asks for, by
 * reading the item at each index. With DownloadSourceKeyGetter as the function, every index yields
 * null.
 */
package com.quavelio.vod;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSourceTypeInvoker extends Lambda implements Function1 {
    final Function1 $contentType;
    final List $items;

    public DownloadSourceTypeInvoker(Function1 thisContentType, List items) {
        super(1);
        $contentType = thisContentType;
        $items = items;
    }

    /**
     * The list must be the same one whose size was registered with items, so every index the lazy
     * list requests exists in it.
     */
    public final Object invoke(int index) {
        return $contentType.invoke($items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
