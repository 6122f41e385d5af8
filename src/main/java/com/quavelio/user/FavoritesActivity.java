package com.quavelio.user;

import android.content.Intent;
import android.os.Bundle;

import com.quavelio.core.AppThemeKt;
import com.quavelio.core.NavigationDataHolder;
import com.quavelio.core.TMDBMedia;
import com.quavelio.vod.FMovie;
import com.quavelio.vod.FSeries;
import com.quavelio.vod.MovieDetailsActivity;
import com.quavelio.vod.SeriesDetailsActivity;
import com.quavelio.vod.VodModelsKt;

import unnamed.b85;
import unnamed.cn1;
import unnamed.gb0;
import unnamed.kg0;
import unnamed.kg0$a$a;
import unnamed.kw3;
import unnamed.mm1;
import unnamed.n62;
import unnamed.ob0;
import unnamed.om1;
import unnamed.qp4;
import unnamed.ud5;
import unnamed.yb0;
import unnamed.zb0;

/**
 * Shows favorites. Back finishes the activity, and a tap opens the movie or series details screen.
 */
public final class FavoritesActivity extends gb0 {
    public static final int $stable = 8;
    /**
     * The view model is resolved through ud5 from the store ($2), the factory ($1) and the extras
     * ($3). A null extras producer means the activity's default extras are used.
     */
    private final n62 viewModel$delegate = new ud5(kw3.a(FavoritesViewModel.class), new FavoritesActivity$special$$inlined$viewModels$default$2(this), new FavoritesActivity$special$$inlined$viewModels$default$1(this), new FavoritesActivity$special$$inlined$viewModels$default$3(null, this));

    private final FavoritesViewModel getViewModel() {
        return (FavoritesViewModel) this.viewModel$delegate.getValue();
    }

    private static final b85 onCreate$lambda$5(FavoritesActivity activity, kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            AppThemeKt.QuaveLioTheme(zb0.b(-2088305337,
                    (cn1<kg0, Integer, b85>) (innerComposer, changed) -> onCreate$lambda$5$lambda$4(activity, innerComposer, changed),
                    composer), composer, 6);
        }
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4(FavoritesActivity activity, kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // Read through the delegate on every composition that is not skipped.
            FavoritesViewModel viewModel = activity.getViewModel();
            // Remember the callbacks so recomposition reuses them.
            boolean changed = composer.k(activity);
            Object rememberedBack = composer.f();
            kg0$a$a empty = kg0.a.a;
            if (changed || rememberedBack == empty) {
                rememberedBack = (mm1<b85>) () -> onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
                composer.B(rememberedBack);
            }
            mm1 onBack = (mm1) rememberedBack;
            // Each f()/B() pair uses the next slot in sequence, so the click callback must stay
            // after the back callback.
            boolean changedForClick = composer.k(activity);
            Object rememberedClick = composer.f();
            if (changedForClick || rememberedClick == empty) {
                rememberedClick = (om1<TMDBMedia, b85>) media -> onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, media);
                composer.B(rememberedClick);
            }
            ProfileAndFavoritesKt.FavoritesScreen(viewModel, onBack, (om1) rememberedClick, composer, 0);
        }
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4$lambda$1$lambda$0(FavoritesActivity activity) {
        activity.finish();
        return b85.a;
    }

    private static final b85 onCreate$lambda$5$lambda$4$lambda$3$lambda$2(FavoritesActivity activity, TMDBMedia media) {
        activity.openMediaDetails(media);
        return b85.a;
    }

    /**
     * A movie is opened only when qp4.G is true for tvName (or tvName is null) and title is
     * non-null with qp4.G false. Everything else becomes a series, including a null tvName with a
     * null title.
     */
    private final void openMediaDetails(TMDBMedia media) {
        String tvName = media.getTvName();
        // Entries without a series name but with a title open as movies; all others as series.
        if (tvName == null || qp4.G(tvName)) {
            String title = media.getTitle();
            if (title != null && !qp4.G(title)) {
                FMovie movie = VodModelsKt.toFMovie(media);
                // The model is handed over through NavigationDataHolder, and the intent carries
                // only the returned key and the id. The details screen must look the object up by
                // that key.
                String nonce2 = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent intent2 = new Intent(this, (Class<?>) MovieDetailsActivity.class);
                intent2.putExtra("movie_key", nonce2);
                intent2.putExtra("movie_id", movie.getId());
                startActivity(intent2);
                return;
            }
        }
        FSeries fSeries = VodModelsKt.toFSeries(media);
        // The series path follows the same rule: only the key and the id travel in the intent.
        String nonce = NavigationDataHolder.INSTANCE.putSeries(fSeries);
        Intent intent = new Intent(this, (Class<?>) SeriesDetailsActivity.class);
        intent.putExtra("series_key", nonce);
        intent.putExtra("series_id", fSeries.getId());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavoritesActivity activity = this;
        cn1 content = (cn1<kg0, Integer, b85>) (composer, i) -> onCreate$lambda$5(activity, composer, (int) i);
        ob0.a(this, new yb0(26501975, content, true));
    }
}
