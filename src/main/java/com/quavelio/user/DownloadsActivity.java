package com.quavelio.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quavelio.core.AppThemeKt;
import com.quavelio.player.UniversalPlayerActivity;
import com.quavelio.vod.LiaDownloadItem;
import com.quavelio.vod.LiaDownloadManager;

import java.io.File;

import unnamed.b85;
import unnamed.cn1;
import unnamed.gb0;
import unnamed.kg0;
import unnamed.kg0$a$a;
import unnamed.mm1;
import unnamed.np4;
import unnamed.ob0;
import unnamed.om1;
import unnamed.yb0;
import unnamed.zb0;

/**
 * Lists downloads. Back finishes the activity, and choosing an item plays its local file.
 */
public final class DownloadsActivity extends gb0 {
    public static final int $stable = 8;

    private static final b85 onCreate$lambda$5(DownloadsActivity activity, kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            AppThemeKt.QuaveLioTheme(zb0.b(-1977297598,
                    (cn1<kg0, Integer, b85>) (innerComposer, changed) -> onCreate$lambda$5$lambda$4(activity, innerComposer, changed),
                    composer), composer, 6);
        }
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4(DownloadsActivity activity, kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // Remember the callbacks so recomposition reuses them.
            boolean changed = composer.k(activity);
            Object rememberedBack = composer.f();
            kg0$a$a empty = kg0.a.a;
            if (changed || rememberedBack == empty) {
                rememberedBack = (mm1<b85>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
                composer.B(rememberedBack);
            }
            mm1 onBack = (mm1) rememberedBack;
            boolean changedForClick = composer.k(activity);
            Object rememberedClick = composer.f();
            if (changedForClick || rememberedClick == empty) {
                rememberedClick = (om1<LiaDownloadItem, b85>) item -> onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, item);
                composer.B(rememberedClick);
            }
            DownloadsActivityKt.DownloadsScreen(onBack, (om1) rememberedClick, composer, 0);
        }
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4$lambda$1$lambda$0(DownloadsActivity activity) {
        activity.finish();
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4$lambda$3$lambda$2(DownloadsActivity activity,
            LiaDownloadItem item) {
        activity.playDownloadedItem(item);
        return b85.a;
    }

    /**
     * A missing or zero-byte file shows a toast and returns, so the player is never started for
     * it.
     */
    private final void playDownloadedItem(LiaDownloadItem item) {
        File file = new File(item.getLocalFilePath());
        if (!file.exists() || file.length() == 0) {
            Toast.makeText(this, "الملف غير موجود في الذاكرة أو تم حذفه", 0).show();
            return;
        }
        Intent intent = new Intent(this, (Class<?>) UniversalPlayerActivity.class);
        intent.putExtra("channelName", item.getDisplayTitle());
        // For these items, streamUrl holds a local file path rather than a network address.
        intent.putExtra("playbackType", "DIRECT");
        intent.putExtra("streamUrl", item.getLocalFilePath());
        intent.putExtra("media_type", item.getMediaType());
        // When np4.m returns null for the stored id, tmdb_id is sent as 0.
        Integer integer = np4.m(item.getTmdbId());
        intent.putExtra("tmdb_id", integer != null ? integer.intValue() : 0);
        intent.putExtra("poster_path", item.getPosterUrl());
        intent.putExtra("backdrop_path", item.getBackdropUrl());
        // offline_subtitle_path is added only when the path is non-null and the file exists.
        // Otherwise the extra is absent, not empty.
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
        // Called before ob0.a receives the content, so init has finished before the screen is
        // handed over.
        LiaDownloadManager.INSTANCE.init(this);
        DownloadsActivity activity = this;
        cn1 content = (cn1<kg0, Integer, b85>) (composer, i) -> onCreate$lambda$5(activity, composer, (int) i);
        ob0.a(this, new yb0(-1653309614, content, true));
    }
}
