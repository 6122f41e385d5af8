/*
 * Keeps every download item in one StateFlow and moves each item through the QUEUED, DOWNLOADING,
 * PAUSED, FAILED and COMPLETED statuses. Most public calls first run init, then change the item's
 * status, save, and start or cancel a Job on a shared IO scope, and runDownloadLoop does the
 * transfer. Progress updates stay in memory, while status changes are followed by save, so the
 * stored list holds the last transition. The jobs map links each id to its Job so pause and cancel
 * can stop it.
 */
package com.quavelio.vod

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads movies and episodes into app storage for offline viewing. The items live in [downloads]
 * and are saved with Gson in SharedPreferences; each item has at most one running Job.
 */
object LiaDownloadManager {
    private const val PREFS = "lia_downloads"
    private const val KEY_ITEMS = "items"

    private val gson = Gson()
    /**
     * The SupervisorJob keeps one failed download from cancelling the others. The IO dispatcher
     * suits the blocking network and file work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val jobs = ConcurrentHashMap<String, Job>()
    /**
     * This field also works as the loaded flag. save does nothing until init has set it.
     */
    private var appContext: Context? = null

    private val _downloads = MutableStateFlow<List<LiaDownloadItem>>(emptyList())
    val downloads: StateFlow<List<LiaDownloadItem>> = _downloads.asStateFlow()

    /** Loads the saved list once per application; a download that was running is left paused. */
    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext
        // The check is by identity, so repeated calls with the same Application return at once.
        if (appContext === app) return
        appContext = app
        val json = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ITEMS, null)
        // A missing key gives an empty list.
        val saved: List<LiaDownloadItem> = json?.let { gson.fromJson(it, DownloadItemListToken().type) } ?: emptyList()
        _downloads.value = saved.map {
            // No Job outlives the process, so items that were running or waiting come back paused
            // with their speed cleared, and they wait for a resume.
            if (it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.QUEUED) {
                it.copy(status = DownloadStatus.PAUSED, speedBytesPerSec = 0L)
            } else {
                it
            }
        }
    }

    fun enqueue(
        context: Context,
        tmdbId: String,
        title: String,
        posterUrl: String,
        backdropUrl: String,
        mediaType: String,
        seasonNumber: Int?,
        episodeNumber: Int?,
        episodeTitle: String?,
        source: VodDownloadSource,
        autoSubtitles: Boolean
    ) {
        init(context)
        val id = UUID.randomUUID().toString()
        // A source with no quality is labelled 1080p, in both the item and the filename.
        val quality = source.quality ?: "1080p"
        val extension = source.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp4")
        // Each run of characters that are not letters or digits becomes one underscore, and the
        // result is trimmed and cut to 40 characters. For example, "Spider-Man: No Way Home"
        // becomes Spider_Man_No_Way_Home.
        val safeTitle = title.replace(Regex("[^\\p{L}\\p{N}]+"), "_").trim('_').take(40)
        // The first 8 UUID characters keep two downloads of the same title and quality from
        // sharing a file.
        val filename = "${safeTitle}_${quality}_${id.take(8)}.$extension"
        val item = LiaDownloadItem(
            id = id,
            tmdbId = tmdbId,
            title = title,
            posterUrl = posterUrl,
            backdropUrl = backdropUrl,
            mediaType = mediaType,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            episodeTitle = episodeTitle,
            quality = quality,
            serverName = source.serverName,
            downloadUrl = source.url,
            headers = source.headers,
            filename = filename,
            localFilePath = File(downloadsDir(context), filename).absolutePath,
            subtitleUrl = if (autoSubtitles) source.subtitleUrl else null
        )
        // The item is saved before its Job starts, so the stored list already holds it.
        _downloads.update { it + item }
        save()
        startDownload(context, id)
    }

    fun pauseDownload(context: Context, id: String) {
        init(context)
        val item = find(id) ?: return
        // Only running or waiting items pause. For any other status the call does nothing.
        if (item.status != DownloadStatus.DOWNLOADING && item.status != DownloadStatus.QUEUED) return
        change(id) { it.copy(status = DownloadStatus.PAUSED, speedBytesPerSec = 0L) }
        // The Job stops at its next ensureActive check. runDownloadLoop rethrows the cancellation
        // without changing the status, so PAUSED stays, and the partial file is kept for resume.
        jobs[id]?.cancel()
        save()
    }

    /** Waits for the paused Job to end, then downloads on from the bytes already on disk. */
    fun resumeDownload(context: Context, id: String) {
        init(context)
        val item = find(id) ?: return
        if (item.status != DownloadStatus.PAUSED && item.status != DownloadStatus.FAILED) return
        change(id) { it.copy(status = DownloadStatus.QUEUED, errorMessage = null) }
        save()
        // This may be null when no Job is registered for the id.
        val previous = jobs[id]
        val app = context.applicationContext
        // The package-qualified name calls the top-level resumeDownload, not this member.
        scope.launch { com.quavelio.vod.resumeDownload(previous, app, id) }
    }

    /** Stops the download and forgets it, with its partial file. */
    fun cancelDownload(context: Context, id: String) {
        init(context)
        // The entry is removed before cancelling, so the Job's completion handler finds nothing to
        // remove.
        jobs.remove(id)?.cancel()
        // Once the item is gone, any change call from a loop still running matches nothing, so it
        // has no effect.
        removeWithFiles(id)
    }

    fun deleteCompleted(context: Context, id: String) {
        init(context)
        removeWithFiles(id)
    }

    /** Starts the item's Job unless one is already running for it. */
    fun startDownload(context: Context, id: String) {
        val app = context.applicationContext
        synchronized(jobs) {
            // The lock makes the check and the insert one step, so two callers cannot both launch
            // a Job. A finished Job that has not yet been removed is inactive, so it is replaced.
            if (jobs[id]?.isActive == true) return
            val job = scope.launch { startDownloadJob(app, id) }
            jobs[id] = job
            // The two-argument remove drops the entry only while it still maps to this Job, so a
            // newer Job for the same id is kept.
            job.invokeOnCompletion { jobs.remove(id, job) }
        }
    }

    /**
     * Fetches the subtitle (when asked for) and the file, continuing a partial file with a Range
     * request. Pause and cancel stop it through its Job; they set the status themselves.
     */
    suspend fun runDownloadLoop(context: Context, id: String) = withContext(Dispatchers.IO) {
        val start = find(id) ?: return@withContext
        // A paused item is skipped. resumeDownload sets it to QUEUED first so that it passes this
        // check.
        if (start.status != DownloadStatus.QUEUED && start.status != DownloadStatus.DOWNLOADING) return@withContext
        change(id) { it.copy(status = DownloadStatus.DOWNLOADING, errorMessage = null) }
        save()
        var connection: HttpURLConnection? = null
        try {
            // The subtitle is fetched once. A retry skips it when a local path is already stored.
            if (start.subtitleUrl != null && start.localSubtitlePath == null) {
                val extension = start.subtitleUrl.substringBefore('?').substringAfterLast('.', "srt")
                val subtitle = File(downloadsDir(context), "${start.id}.ar.$extension")
                try {
                    fetchSubtitle(start.subtitleUrl, subtitle)
                    change(id) { it.copy(localSubtitlePath = subtitle.absolutePath) }
                } catch (e: IOException) {
                    // Only an IOException is caught here, and the half-written subtitle file is
                    // removed. The video download goes on without a subtitle.
                    subtitle.delete()
                }
            }
            val file = File(start.localFilePath)
            file.parentFile?.mkdirs()
            // The resume point comes from the file on disk, because progress between saves is
            // never stored.
            var done = if (file.exists()) file.length() else 0L
            val conn = URL(start.downloadUrl).openConnection() as HttpURLConnection
            connection = conn
            start.headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
            // For example, with 1,048,576 bytes on disk the request asks for bytes=1048576-
            // onward.
            if (done > 0) conn.setRequestProperty("Range", "bytes=$done-")
            val code = conn.responseCode
            // A 416 response with data already on disk means the file is complete. With nothing on
            // disk, a 416 fails at the range check below.
            if (code == 416 && done > 0) {
                // The file on disk is already whole.
                finish(id, done)
                return@withContext
            }
            if (code !in 200..299) throw IOException("HTTP $code")
            val append = code == 206
            // A 200 response means the server sent the whole body and ignored the Range header, so
            // counting restarts and the file is overwritten.
            if (!append) done = 0L
            val length = conn.contentLengthLong
            // For example, 1,000,000 bytes on disk plus a 4,000,000-byte body gives 5,000,000. An
            // unknown length gives 0, which also turns off the short-body check below.
            val total = if (length > 0) done + length else 0L
            change(id) { it.copy(downloadedBytes = done, totalBytes = total) }
            // Progress and speed are reported twice a second, the speed over the last half second.
            var windowStart = System.currentTimeMillis()
            var windowBytes = done
            conn.inputStream.use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Cancellation is checked once per buffer. A read that blocks is not
                        // interrupted, so a pause takes effect only after that read returns.
                        ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val now = System.currentTimeMillis()
                        if (now - windowStart >= 500) {
                            // For example, 600,000 bytes over 500 ms gives 1,200,000 bytes per
                            // second. The elapsed time is at least 500 here, so there is no
                            // division by zero.
                            val speed = (done - windowBytes) * 1000 / (now - windowStart)
                            change(id) { it.copy(downloadedBytes = done, speedBytesPerSec = speed) }
                            windowStart = now
                            windowBytes = done
                        }
                    }
                }
            }
            // A cancel that arrives after the last read still takes precedence over completion.
            ensureActive()
            // A short body fails the item, but the file keeps its bytes, so a resume continues
            // from its length.
            if (total > 0 && done < total) throw IOException("Connection closed at $done of $total bytes")
            finish(id, done)
        } catch (e: CancellationException) {
            // The exception is rethrown so the Job ends cancelled, and a pause or cancel status is
            // not overwritten with FAILED.
            throw e
        } catch (e: Exception) {
            change(id) { it.copy(status = DownloadStatus.FAILED, speedBytesPerSec = 0L, errorMessage = e.message ?: e.toString()) }
            save()
        } finally {
            // The connection is still null if the failure came before it was opened.
            connection?.disconnect()
        }
    }

    /**
     * totalBytes is set to the final count, so progress reads full even when the length was
     * unknown.
     */
    private fun finish(id: String, bytes: Long) {
        change(id) {
            it.copy(
                status = DownloadStatus.COMPLETED,
                downloadedBytes = bytes,
                totalBytes = bytes,
                speedBytesPerSec = 0L,
                completedAt = System.currentTimeMillis()
            )
        }
        save()
    }

    private fun fetchSubtitle(url: String, target: File) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any non-2xx response becomes an IOException, which the subtitle step catches.
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            target.parentFile?.mkdirs()
            connection.inputStream.use { input -> FileOutputStream(target).use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * An unknown id does nothing. The list is saved before the files are deleted, and the delete
     * results are ignored.
     */
    private fun removeWithFiles(id: String) {
        val item = find(id) ?: return
        _downloads.update { list -> list.filterNot { it.id == id } }
        save()
        File(item.localFilePath).delete()
        item.localSubtitlePath?.let { File(it).delete() }
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the internal files
     * dir is used then.
     */
    private fun downloadsDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads").apply { mkdirs() }

    private fun find(id: String): LiaDownloadItem? = _downloads.value.firstOrNull { it.id == id }

    private fun change(id: String, block: (LiaDownloadItem) -> LiaDownloadItem) {
        // For an id that is not in the list, the list comes back unchanged.
        _downloads.update { list -> list.map { if (it.id == id) block(it) else it } }
    }

    private fun save() {
        // Before init there is no context, so nothing is written.
        val app = appContext ?: return
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_ITEMS, gson.toJson(_downloads.value, DownloadItemListToken().type))
            .apply()
    }
}
