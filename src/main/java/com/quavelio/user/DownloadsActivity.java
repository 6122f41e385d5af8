/*
 * Lists downloaded items and plays the one that is tapped. onCreate initializes
 * LiaDownloadManager, then sets content in which themedScreen wraps downloadsScreen in
 * QuaveLioTheme. downloadsScreen remembers a callback that finishes the activity and one that
 * routes a LiaDownloadItem to playDownloadedItem, and passes both to DownloadsScreen.
 * playDownloadedItem checks the local file, then starts UniversalPlayerActivity with that path as
 * a direct stream.
 */
package com.quavelio.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quavelio.core.AppThemeKt;
import com.quavelio.player.UniversalPlayerActivity;
import com.quavelio.vod.LiaDownloadItem;
import com.quavelio.vod.LiaDownloadManager;

import java.io.File;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DownloadsActivity extends ComponentActivity {
    public static final int $stable = 8;

    /**
     * When the two low bits of changed equal 2 and the composer is skipping, the whole theme group
     * is skipped. Otherwise rememberComposableLambda under key -1977297598 keeps one inner lambda
     * across recompositions.
     */
    private static final Unit themedScreen(DownloadsActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1977297598, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> downloadsScreen(activity, innerComposer, innerChanged),
                    composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }

    private static final Unit downloadsScreen(DownloadsActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remember the callbacks so recomposition reuses them.
            boolean changedForBack = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new lambda is stored only on first composition, while the slot is still empty, or
            // when a different activity instance is passed; otherwise the remembered one is
            // reused.
            if (changedForBack || rememberedBack == empty) {
                rememberedBack = (Function0<Unit>) () -> finishOnBack(activity);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            // This reads the slot after the back callback's slot, so the two remember blocks must
            // stay in this order.
            boolean changedForClick = composer.changedInstance(activity);
            Object rememberedClick = composer.rememberedValue();
            if (changedForClick || rememberedClick == empty) {
                rememberedClick = (Function1<LiaDownloadItem, Unit>) item -> playOnClick(activity, item);
                composer.updateRememberedValue(rememberedClick);
            }
            DownloadsActivityKt.DownloadsScreen(onBack, (Function1) rememberedClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit finishOnBack(DownloadsActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit playOnClick(DownloadsActivity activity,
            LiaDownloadItem item) {
        activity.playDownloadedItem(item);
        return Unit.INSTANCE;
    }

    /**
     * A missing file, or one of length 0, shows a short Toast ("الملف غير موجود في الذاكرة أو تم
     * حذفه", file not in storage or deleted). It then returns before any Intent is built.
     */
    private final void playDownloadedItem(LiaDownloadItem item) {
        File file = new File(item.getLocalFilePath());
        if (!file.exists() || file.length() == 0) {
            Toast.makeText(this, "الملف غير موجود في الذاكرة أو تم حذفه", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, UniversalPlayerActivity.class);
        intent.putExtra("channelName", item.getDisplayTitle());
        intent.putExtra("playbackType", "DIRECT");
        // streamUrl carries the same local path that passed the existence check above.
        intent.putExtra("streamUrl", item.getLocalFilePath());
        intent.putExtra("media_type", item.getMediaType());
        // When the stored id is not a number, tmdb_id is sent as 0.
        Integer tmdbId = StringsKt.toIntOrNull(item.getTmdbId());
        intent.putExtra("tmdb_id", tmdbId != null ? tmdbId.intValue() : 0);
        intent.putExtra("poster_path", item.getPosterUrl());
        intent.putExtra("backdrop_path", item.getBackdropUrl());
        // The extra is added only when a subtitle path is stored and that file exists. Otherwise
        // the intent has no offline_subtitle_path entry at all, rather than a null value.
        String subtitlePath = item.getLocalSubtitlePath();
        if (subtitlePath != null) {
            String localSubPath = new File(subtitlePath).exists() ? subtitlePath : null;
            if (localSubPath != null) {
                intent.putExtra("offline_subtitle_path", localSubPath);
            }
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContent receives the content, so init has finished before the screen is
        // handed over.
        LiaDownloadManager.INSTANCE.init(this);
        // The lambda captures this activity, and composableLambdaInstance wraps it under key
        // -1653309614 for setContent.
        Function2 content = (Function2<Composer, Integer, Unit>) (composer, changed) -> themedScreen(this, composer, changed);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1653309614, true, content));
    }
}
