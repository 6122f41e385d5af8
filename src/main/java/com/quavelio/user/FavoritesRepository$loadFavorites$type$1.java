package com.quavelio.user;

import com.google.gson.reflect.TypeToken;
import com.quavelio.core.TMDBMedia;

import java.util.List;

/**
 * Gson type token for the saved favourites list: the class the Kotlin compiler generated for
 * {@code object : TypeToken<List<TMDBMedia>>() {}} inside FavoritesRepository.loadFavorites.
 */
public final class FavoritesRepository$loadFavorites$type$1 extends TypeToken<List<TMDBMedia>> {
}
