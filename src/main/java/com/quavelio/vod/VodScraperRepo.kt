package com.quavelio.vod

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quavelio.core.ServiceSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The link service at [ServiceSettings.backendUrl]: play and download links of a movie or an
 * episode, by TMDB id. It never throws; every failure comes back as [LiaResult.Error].
 */
object VodScraperRepo {
    private val gson = Gson()

    suspend fun getMovieLinks(tmdbId: String): LiaResult<VodScraperResponse> =
        fetchLinks("/links/movie/${enc(tmdbId)}")

    suspend fun getTvLinks(tmdbId: String, season: String, episode: String): LiaResult<VodScraperResponse> =
        fetchLinks("/links/tv/${enc(tmdbId)}/${enc(season)}/${enc(episode)}")

    private fun enc(part: String) = URLEncoder.encode(part, "UTF-8")

    private suspend fun fetchLinks(path: String): LiaResult<VodScraperResponse> = withContext(Dispatchers.IO) {
        try {
            val conn = URL(ServiceSettings.backendUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
            conn.connectTimeout = 15_000
            conn.readTimeout = 20_000
            try {
                val code = conn.responseCode
                if (code !in 200..299) {
                    // The service's error body carries a status_message; without one the HTTP code is shown.
                    val body = conn.errorStream?.bufferedReader()?.use { it.readText() }
                    val message = runCatching { gson.fromJson(body, JsonObject::class.java)?.get("status_message")?.asString }.getOrNull()
                    return@withContext LiaResult.Error(message ?: "HTTP $code")
                }
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                val response = gson.fromJson(body, VodScraperResponse::class.java)
                    ?: return@withContext LiaResult.Error("Empty response")
                // Play sources come in the service's order of preference.
                LiaResult.Success(response.copy(sources = response.sources.orEmpty().sortedBy { it.orderIndex }))
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            LiaResult.Error(e.message ?: e.javaClass.simpleName)
        }
    }
}
