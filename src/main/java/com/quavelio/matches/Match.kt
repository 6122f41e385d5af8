package com.quavelio.matches

/** A sports event from the app config; [channelName] names the live channel that shows it. */
data class Match(
    val id: String = "",
    val homeTeam: String = "",
    val awayTeam: String = "",
    val league: String = "",
    val time: String = "",
    val status: String = "",
    val channelName: String? = null
)
