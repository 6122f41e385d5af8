/*
 * Wraps TMDB's HTTP API. List calls go through listPage, which fetches one page and then sets each
 * result's mediaType and genresString. The genre names come from genreMap, which loads each type's
 * genre list once per API address and keeps it in genreNames. Detail calls (credits, TV details,
 * season episodes) go through fetch and take one array or object from the JSON. Image URLs are
 * built locally with no request. fetch blocks, so every public suspend call runs it inside
 * Dispatchers.IO.
 */
package com.quavelio.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * The Movie Database's web API at [ServiceSettings.tmdbApiUrl], in Arabic. Every call may throw
 * [IOException]; for an HTTP error its message is TMDB's status_message.
 */
object TMDBRepository {
    /**
     * One Gson instance, shared by all calls.
     */
    private val gson = Gson()
    // Genre names by id, per API address and media type ("movie" / "tv").
    private val genreNames = ConcurrentHashMap<String, Map<Int, String>>()

    /**
     * The category goes into the path as given, so "popular" asks for /movie/popular; results
     * without a media type are marked "movie".
     */
    suspend fun getMovies(category: String, page: Int): TMDBPage = listPage("/movie/$category", "movie", page)

    suspend fun getTv(category: String, page: Int): TMDBPage = listPage("/tv/$category", "tv", page)

    /**
     * The genre and page become query parameters; for example, discoverMovies(5, 2) asks for
     * /discover/movie?language=ar&with_genres=5&page=2, with api_key first when one is set.
     */
    suspend fun discoverMovies(genreId: Int, page: Int): TMDBPage =
        listPage("/discover/movie", "movie", page, "with_genres" to genreId.toString())

    suspend fun discoverTv(genreId: Int, page: Int): TMDBPage =
        listPage("/discover/tv", "tv", page, "with_genres" to genreId.toString())

    /**
     * Trending mixes kinds and has no default type, so each result keeps its own mediaType, and
     * results that are neither movie nor tv get no genre names.
     */
    suspend fun getTrending(page: Int = 1): TMDBPage = listPage("/trending/all/week", null, page)

    suspend fun getMovieGenres(): List<TMDBGenre> = genres("movie")

    suspend fun getTvGenres(): List<TMDBGenre> = genres("tv")

    /**
     * Search always asks for page 1 and returns only that page's results.
     */
    suspend fun searchMovies(query: String): List<TMDBMedia> =
        listPage("/search/movie", "movie", 1, "query" to query).results

    suspend fun searchTv(query: String): List<TMDBMedia> =
        listPage("/search/tv", "tv", 1, "query" to query).results

    /** Movies and TV shows only; people and other kinds are dropped. */
    suspend fun searchMulti(query: String): List<TMDBMedia> =
        listPage("/search/multi", null, 1, "query" to query).results.filter { it.mediaType == "movie" || it.mediaType == "tv" }

    /**
     * A response without a "cast" array gives an empty list rather than an error.
     */
    suspend fun getCredits(mediaType: String, id: Int): List<TMDBCastMember> = withContext(Dispatchers.IO) {
        val json = fetch("/$mediaType/$id/credits")
        gson.fromJson<List<TMDBCastMember>>(json.getAsJsonArray("cast") ?: return@withContext emptyList(),
            object : TypeToken<List<TMDBCastMember>>() {}.type)
    }

    suspend fun getRecommendations(mediaType: String, id: Int): List<TMDBMedia> =
        listPage("/$mediaType/$id/recommendations", mediaType, 1).results

    suspend fun getSimilar(mediaType: String, id: Int): List<TMDBMedia> =
        listPage("/$mediaType/$id/similar", mediaType, 1).results

    /**
     * Fields missing from the JSON keep the data class defaults, for example an empty seasons
     * list.
     */
    suspend fun getTvDetails(id: Int): TMDBTvDetails = withContext(Dispatchers.IO) {
        gson.fromJson(fetch("/tv/$id"), TMDBTvDetails::class.java)
    }

    /**
     * Same pattern as getCredits: when the "episodes" array is absent the result is an empty list.
     */
    suspend fun getSeasonEpisodes(tvId: Int, seasonNumber: Int): List<TMDBEpisode> = withContext(Dispatchers.IO) {
        val json = fetch("/tv/$tvId/season/$seasonNumber")
        gson.fromJson<List<TMDBEpisode>>(json.getAsJsonArray("episodes") ?: return@withContext emptyList(),
            object : TypeToken<List<TMDBEpisode>>() {}.type)
    }

    fun getPosterUrl(path: String?): String? = imageUrl("w500", path)

    fun getBackdropUrl(path: String?): String? = imageUrl("w780", path)

    /**
     * A null or blank path gives null, so image loaders get no URL; a path without a leading slash
     * gets one, so "abc.jpg" becomes {tmdbImageUrl}/w500/abc.jpg.
     */
    private fun imageUrl(size: String, path: String?): String? {
        if (path.isNullOrBlank()) return null
        return "${ServiceSettings.tmdbImageUrl}/$size${if (path.startsWith("/")) path else "/$path"}"
    }

    /** One page of a list; [defaultType] is the media type of results that don't carry one. */
    private suspend fun listPage(path: String, defaultType: String?, page: Int, vararg params: Pair<String, String>): TMDBPage =
        withContext(Dispatchers.IO) {
            // The page parameter is appended after the caller's own parameters.
            val raw = gson.fromJson(fetch(path, *params, "page" to page.toString()), TMDBPage::class.java)
            // The elvis operator covers a JSON "results": null, which overrides the constructor
            // default.
            val results = (raw.results ?: emptyList()).map { media ->
                val type = media.mediaType ?: defaultType
                // The first list of a given type also fetches that type's genre list here, and any
                // failure there fails the whole page.
                val names = if (type == "movie" || type == "tv") genreMap(type) else emptyMap()
                // Genre ids without a known name are dropped: ids [1, 2] with only 1 known as "A"
                // give "A".
                media.copy(
                    mediaType = type,
                    genresString = media.genreIds.orEmpty().mapNotNull { names[it] }.joinToString(", ")
                )
            }
            raw.copy(results = results)
        }

    private suspend fun genres(type: String): List<TMDBGenre> = withContext(Dispatchers.IO) {
        val json = fetch("/genre/$type/list")
        gson.fromJson<List<TMDBGenre>>(json.getAsJsonArray("genres") ?: return@withContext emptyList(),
            object : TypeToken<List<TMDBGenre>>() {}.type)
    }

    private suspend fun genreMap(type: String): Map<Int, String> {
        // The key includes the API address, so after ServiceSettings.pointAt the new host's genres
        // are loaded rather than the old host's.
        val key = "${ServiceSettings.tmdbApiUrl}|$type"
        genreNames[key]?.let { return it }
        // An empty list is cached as well, so that address and type are not asked again; for a
        // duplicate id, associate keeps the last name.
        val map = genres(type).associate { it.id to it.name }
        genreNames[key] = map
        return map
    }

    /** GET [path] with the key and language; an HTTP error becomes an IOException with TMDB's message. */
    private fun fetch(path: String, vararg params: Pair<String, String>): JsonObject {
        // Only values are URL-encoded (form style, so a space becomes "+"); the keys are fixed
        // names.
        val query = buildList {
            // With an empty key, no api_key parameter is sent at all.
            if (ServiceSettings.tmdbApiKey.isNotEmpty()) add("api_key" to ServiceSettings.tmdbApiKey)
            add("language" to "ar")
            addAll(params)
        }.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
        // The path must begin with "/" because it is appended directly to the base address.
        val connection = URL("${ServiceSettings.tmdbApiUrl}$path?$query").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Accept", "application/json")
            val code = connection.responseCode
            if (code !in 200..299) {
                // errorStream can be null; the body is then null, Gson returns null, and the
                // generic message is used.
                val body = connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
                // runCatching turns a non-JSON error body into a null message instead of a parse
                // exception.
                val message = runCatching { gson.fromJson(body, JsonObject::class.java)?.get("status_message")?.asString }.getOrNull()
                throw IOException(message ?: "TMDB request failed: HTTP $code")
            }
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            // Gson returns null for an empty body, which becomes an IOException here, so callers
            // never receive null.
            return gson.fromJson(body, JsonObject::class.java) ?: throw IOException("TMDB sent an empty answer")
        } finally {
            // Runs on success and on every throw above.
            connection.disconnect()
        }
    }
}
