/*
 * Keeps one composable lambda as a static singleton, built once in the static initializer under
 * key 1440697678 and read back through its release getter. The static invoke method forwards to a
 * private body that emits no UI and only lets a skipping composer jump past its group.
 */
package com.quavelio.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$DownloadBottomSheetKt {
    public static final ComposableSingletons$DownloadBottomSheetKt INSTANCE = new ComposableSingletons$DownloadBottomSheetKt();
    private static Function2<Composer, Integer, Unit> lambda$1440697678;

    static {
        DownloadSheetContentLambda content = new DownloadSheetContentLambda();
        lambda$1440697678 = (Function2) ComposableLambdaKt.composableLambdaInstance(1440697678, false, content);
    }

    public static Unit invoke$lambda$1440697678(Composer composer, int changed) {
        return downloadSheetContent(composer, changed);
    }

    private static final Unit downloadSheetContent(Composer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // For changed = 2 or 6, changed & 3 is 2, so a composer that is skipping jumps to the
            // group end. For changed = 0, 1 or 3 the test fails and the body returns Unit without
            // doing anything.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1440697678$MainApp_release() {
        return lambda$1440697678;
    }
}
