/*
 * Keeps the favorite TMDBMedia list in a MutableStateFlow and mirrors each toggle into
 * SharedPreferences as one JSON string. Class loading builds Gson and the flow, then loadFavorites
 * replaces the empty list with the stored one. toggleFavorite edits a copy, publishes it and saves
 * it, while isFavorite reads the current value.
 */
package com.quavelio.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavelio.core.CoreContext;
import com.quavelio.core.TMDBMedia;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide favorites store. The flow starts as an empty list, is filled from prefs when the class
 * loads, and is exposed read-only through favoritesFlow.
 */
public final class FavoritesRepository {
    private static final MutableStateFlow<List<TMDBMedia>> _favoritesFlow;
    private static final StateFlow<List<TMDBMedia>> favoritesFlow;
    private static final Gson gson;
    public static final FavoritesRepository INSTANCE = new FavoritesRepository();
    private static final String PREFS_NAME = "royal_favorites_prefs";
    private static final String KEY_FAVORITES = "fav_items_json";
    private static final SharedPreferences prefs = CoreContext.INSTANCE.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    public static final int $stable;

    static {
        // Static initializers run in source order, so prefs is already set by this point. gson and
        // the flow must be assigned here, before loadFavorites, which uses both.
        gson = new Gson();
        _favoritesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        favoritesFlow = FlowKt.asStateFlow(_favoritesFlow);
        INSTANCE.loadFavorites();
        $stable = 8;
    }

    private FavoritesRepository() {
    }

    private final void loadFavorites() {
        String json = prefs.getString(KEY_FAVORITES, null);
        // When nothing is stored, the flow keeps its initial empty list.
        if (json != null) {
            Type type = new FavoritesRepository$loadFavorites$type$1().getType();
            _favoritesFlow.setValue(gson.fromJson(json, type));
        }
    }

    private final void saveToPrefs(List<TMDBMedia> list) {
        String json = gson.toJson(list);
        // apply() writes in the background, so the flow already holds the new list before the
        // write finishes.
        prefs.edit().putString(KEY_FAVORITES, json).apply();
    }

    public final StateFlow<List<TMDBMedia>> getFavoritesFlow() {
        return favoritesFlow;
    }

    /**
     * Scans the current value linearly by id. It returns true at the first match and false for an
     * empty list.
     */
    public final boolean isFavorite(int id) {
        List<TMDBMedia> list = _favoritesFlow.getValue();
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator<TMDBMedia> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getId() == id) {
                return true;
            }
        }
        return false;
    }

    // Removes the media if it is already a favorite, otherwise puts it first.
    public final void toggleFavorite(TMDBMedia media) {
        // Works on a copy, so the list held by the flow is never changed in place and setValue
        // below receives a new list.
        List<TMDBMedia> list = CollectionsKt.toMutableList(_favoritesFlow.getValue());
        Iterator<TMDBMedia> it = list.iterator();
        // i ends as the index of the first entry with the same id, or -1 when none matches. With
        // ids [5, 9], toggling 9 gives i = 1 and leaves [5]; toggling 7 gives -1 and yields [7, 5,
        // 9].
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getId() == media.getId()) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            list.remove(i);
        } else {
            list.add(0, media);
        }
        // The flow is updated first and prefs second, so collectors see the change before the JSON
        // write completes.
        _favoritesFlow.setValue(list);
        saveToPrefs(list);
    }
}
