/*
 * Shows the favorites list and opens details for a tapped entry. The FavoritesViewModel is created
 * lazily by ViewModelLazy from the three helper lambdas and is first read inside favoritesScreen.
 * themedScreen wraps favoritesScreen in QuaveLioTheme. favoritesScreen remembers a callback that
 * finishes the activity and one that routes a TMDBMedia to openMediaDetails. That method converts
 * the item to a movie or a series, stores it in NavigationDataHolder and starts the matching
 * details activity with the returned key and the id.
 */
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

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class FavoritesActivity extends ComponentActivity {
    public static final int $stable = 8;
    /**
     * The view model is resolved through ViewModelLazy from the store ($2), the factory ($1) and the
     * extras ($3). A null extras producer means the activity's default extras are used.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new FavoritesActivity$special$$inlined$viewModels$default$2(this), new FavoritesActivity$special$$inlined$viewModels$default$1(this), new FavoritesActivity$special$$inlined$viewModels$default$3(null, this));

    /**
     * The first call makes ViewModelLazy fetch or create the view model; later calls return the
     * same cached instance.
     */
    private final FavoritesViewModel getViewModel() {
        return (FavoritesViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The group is skipped as a whole when the two low bits of changed equal 2 and the composer is
     * skipping. Otherwise rememberComposableLambda under key -2088305337 keeps one inner lambda
     * across recompositions.
     */
    private static final Unit themedScreen(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.QuaveLioTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-2088305337, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> favoritesScreen(activity, innerComposer, innerChanged),
                    composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }

    private static final Unit favoritesScreen(FavoritesActivity activity, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FavoritesViewModel viewModel = activity.getViewModel();
            // Remember the callbacks so recomposition reuses them.
            boolean changedForBack = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The lambda is rebuilt only on first composition, when the slot is empty, or when
            // changedInstance reports a different activity; otherwise the stored lambda is reused.
            if (changedForBack || rememberedBack == empty) {
                rememberedBack = (Function0<Unit>) () -> finishOnBack(activity);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            // Each rememberedValue()/updateRememberedValue() pair uses the next slot in sequence, so
            // the click callback must stay after the back callback.
            boolean changedForClick = composer.changedInstance(activity);
            Object rememberedClick = composer.rememberedValue();
            if (changedForClick || rememberedClick == empty) {
                rememberedClick = (Function1<TMDBMedia, Unit>) media -> openOnClick(activity, media);
                composer.updateRememberedValue(rememberedClick);
            }
            // Both callbacks are the remembered ones, so FavoritesScreen receives the same
            // instances on each recomposition unless the activity changes.
            ProfileAndFavoritesKt.FavoritesScreen(viewModel, onBack, (Function1) rememberedClick, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static final Unit finishOnBack(FavoritesActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit openOnClick(FavoritesActivity activity, TMDBMedia media) {
        activity.openMediaDetails(media);
        return Unit.INSTANCE;
    }

    /**
     * A movie is opened only when tvName is blank (or null) and title is non-null and not
     * blank. Everything else becomes a series, including a null tvName with a
     * null title.
     */
    private final void openMediaDetails(TMDBMedia media) {
        String tvName = media.getTvName();
        // Entries without a series name but with a title open as movies; all others as series.
        if (tvName == null || StringsKt.isBlank(tvName)) {
            String title = media.getTitle();
            if (title != null && !StringsKt.isBlank(title)) {
                FMovie movie = VodModelsKt.toFMovie(media);
                // Only the key from putMovie and the movie id travel in the Intent; the FMovie
                // object itself stays in NavigationDataHolder.
                String movieKey = NavigationDataHolder.INSTANCE.putMovie(movie);
                Intent movieIntent = new Intent(this, MovieDetailsActivity.class);
                movieIntent.putExtra("movie_key", movieKey);
                movieIntent.putExtra("movie_id", movie.getId());
                startActivity(movieIntent);
                return;
            }
        }
        // Examples: tvName "Lost" reaches here whatever the title is, and so does tvName "" with
        // title " ". tvName null with title "Dune" leaves above as a movie.
        FSeries fSeries = VodModelsKt.toFSeries(media);
        String seriesKey = NavigationDataHolder.INSTANCE.putSeries(fSeries);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        intent.putExtra("series_key", seriesKey);
        intent.putExtra("series_id", fSeries.getId());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda captures this activity, and composableLambdaInstance wraps it under key
        // 26501975 for setContent.
        Function2 content = (Function2<Composer, Integer, Unit>) (composer, changed) -> themedScreen(this, composer, changed);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(26501975, true, content));
    }
}
