package unnamed;

import com.quavelio.vod.ComposableSingletons$DownloadBottomSheetKt;

/**
 * Content of the download sheet's drag handle surface.
 */
public final class DownloadSheetContentLambda implements TwoArgFunction<UiComposer, Integer, UnitValue> {
    @Override
    public UnitValue invoke(UiComposer composer, Integer changed) {
        return ComposableSingletons$DownloadBottomSheetKt.invoke$lambda$1440697678(composer, changed);
    }
}
