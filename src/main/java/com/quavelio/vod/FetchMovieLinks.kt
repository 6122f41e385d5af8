/*
 * Fetches movie links from VodScraperRepo, passing the TMDB id as a string.
 */
package com.quavelio.vod

internal suspend fun fetchMovieLinks(tmdbId: Int): LiaResult<VodScraperResponse> {
    return VodScraperRepo.getMovieLinks(tmdbId.toString())
}
