/*
 * Shared single instance whose function returns null for any item. DownloadSourceList uses it as
 * the content type for every row, so all rows share one type.
 */
package com.quavelio.vod;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSourceKeyGetter extends Lambda implements Function1 {
    public static final DownloadSourceKeyGetter INSTANCE = new DownloadSourceKeyGetter();

    public DownloadSourceKeyGetter() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
