package com.quavelio.core

import com.quavelio.matches.Match

// The app config that SyncActivity loads from {backendUrl}/config. Defaults keep a section open
// and the lists empty when the config leaves something out.

enum class SectionStatus { ACTIVE, MAINTENANCE }

data class SectionConfig(val status: String = "ACTIVE", val maintenanceMessage: String = "") {
    /** The status by name, case-insensitive; anything unknown counts as ACTIVE. */
    fun resolveStatusEnum(): SectionStatus =
        SectionStatus.values().firstOrNull { it.name.equals(status.trim(), ignoreCase = true) } ?: SectionStatus.ACTIVE
}

data class FSource(val name: String = "", val url: String = "", val orderIndex: Int = 0)

data class FChannel(
    val id: String = "",
    val name: String = "",
    val logoUrl: String = "",
    val sources: Map<String, FSource> = emptyMap()
)

data class LiveNetwork(
    val id: String = "",
    val name: String = "",
    val logoUrl: String = "",
    val channels: List<FChannel> = emptyList()
)

data class AppConfig(
    val moviesConfig: SectionConfig = SectionConfig(),
    val seriesConfig: SectionConfig = SectionConfig(),
    val notice: String? = null,
    val networks: List<LiveNetwork> = emptyList(),
    val events: List<Match> = emptyList()
)
