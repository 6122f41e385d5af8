/*
 * Turns a composable body into a Function2 callback that passes its composer and change flags
 * unchanged to the lambda it returns.
 */
package com.quavelio.vod;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the download sheet's drag handle surface.
 */
public final class DownloadSheetContentLambda implements Function2<Composer, Integer, Unit> {
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return ComposableSingletons$DownloadBottomSheetKt.invoke$lambda$1440697678(composer, changed);
    }
}
