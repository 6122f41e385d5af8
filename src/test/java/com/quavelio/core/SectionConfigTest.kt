package com.quavelio.core

import backend.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A section's status as SyncData loads it from the config server. */
class SectionConfigTest {
    @Test
    fun statusIsResolvedFromTheConfig() = runBlocking {
        val backend = StandInBackend.start(0)
        try {
            ServiceSettings.pointAt(backend.baseUrl())
            assertEquals(SectionStatus.ACTIVE, SyncData.load().moviesConfig.resolveStatusEnum())

            backend.config().getAsJsonObject("moviesConfig").addProperty("status", "maintenance")
            backend.config().getAsJsonObject("seriesConfig").addProperty("status", "paused")
            val config = SyncData.load()
            assertEquals(SectionStatus.MAINTENANCE, SyncData.appConfig.moviesConfig.resolveStatusEnum())
            assertEquals("قسم الأفلام في صيانة مؤقتة، نعود قريباً", config.moviesConfig.maintenanceMessage)
            // A status the app does not know keeps the section open.
            assertEquals(SectionStatus.ACTIVE, config.seriesConfig.resolveStatusEnum())
        } finally {
            backend.stop()
        }
    }
}
