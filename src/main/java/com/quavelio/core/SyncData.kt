package com.quavelio.core

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The app config, loaded once at start (SyncActivity) and read by the screens. */
object SyncData {
    @Volatile
    var appConfig: AppConfig = AppConfig()

    /** GET {backendUrl}/config into [appConfig]; throws IOException when it can't be had. */
    suspend fun load(): AppConfig = withContext(Dispatchers.IO) {
        val connection = URL("${ServiceSettings.backendUrl}/config").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("Config request failed: HTTP $code")
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val config = Gson().fromJson(body, AppConfig::class.java) ?: throw IOException("Empty config")
            appConfig = config
            config
        } finally {
            connection.disconnect()
        }
    }
}
