/*
 * Asks VodScraperRepo for an episode's TV links, passing the TMDB id, season number and episode
 * number as decimal strings.
 */
package com.quavelio.vod

suspend fun fetchEpisodeTvLinks(
    tmdbId: Int,
    seasonNum: Int,
    episodeNum: Int,
): LiaResult<VodScraperResponse> {
    return VodScraperRepo.getTvLinks(
        tmdbId.toString(),
        seasonNum.toString(),
        episodeNum.toString(),
    )
}
