package com.quavelio.vod;

import unnamed.ComposableLambdaHolder;
import unnamed.DownloadSheetContentLambda;
import unnamed.TwoArgFunction;
import unnamed.UiComposer;
import unnamed.UnitValue;

public final class ComposableSingletons$DownloadBottomSheetKt {
    public static final ComposableSingletons$DownloadBottomSheetKt INSTANCE = new ComposableSingletons$DownloadBottomSheetKt();
    private static TwoArgFunction<UiComposer, Integer, UnitValue> lambda$1440697678;

    static {
        DownloadSheetContentLambda content = new DownloadSheetContentLambda();
        lambda$1440697678 = new ComposableLambdaHolder(1440697678, content, false);
    }

    public static UnitValue invoke$lambda$1440697678(UiComposer composer, int changed) {
        return downloadSheetContent(composer, changed);
    }

    private static final UnitValue downloadSheetContent(UiComposer composer, int changed) {
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final TwoArgFunction<UiComposer, Integer, UnitValue> getLambda$1440697678$MainApp_release() {
        return lambda$1440697678;
    }
}
