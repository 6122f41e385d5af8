/*
 * Builds an ordered, de-duplicated source list from the intent and plays it through one
 * PlayerManager, moving to the next source on each player error. A Player.Listener copies
 * buffering, play state and subtitle cues into Compose state that PlayerScreen draws. Callers
 * holding FSource lists go through start: the first source becomes "streamUrl" and the rest become
 * the fallback array. onCreate must fill urls, playbackType and subtitle before the first
 * playSource. onStop saves the history entry and pauses, and onDestroy detaches the listener and
 * releases the player.
 */
package com.quavelio.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.quavelio.core.AppColors
import com.quavelio.core.FSource
import com.quavelio.core.LocaleUtils
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.TMDBMedia
import com.quavelio.user.SubtitleSettings
import com.quavelio.user.WatchHistoryRepository

/**
 * Full-screen player. It plays "streamUrl" and, when a source fails, the next of "fallback_urls".
 * The extras are the ones DownloadsActivity sends; "offline_subtitle_path" (a file path or a URL)
 * is shown under the picture. Leaving a movie or an episode saves its place in the watch history.
 */
class UniversalPlayerActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before the first playSource. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerManager: PlayerManager
        private set
    /**
     * Holds non-blank URLs without repeats. Index 0 is "streamUrl" when that extra is present and
     * not blank.
     */
    private var urls: List<String> = emptyList()
    private var playbackType = PlayerManager.PlaybackType.DIRECT
    private var subtitle: String? = null

    /** The index in the source list now playing. */
    var sourceIndex by mutableIntStateOf(0)
        /**
         * Only playSource writes it, and only with an index inside urls.
         */
        private set
    /**
     * Set once every source has failed, or at once for an empty list. Nothing here clears it
     * again.
     */
    private var failed by mutableStateOf(false)
    /**
     * Starts true, so the spinner shows before the first state callback arrives.
     */
    private var buffering by mutableStateOf(true)
    private var playing by mutableStateOf(false)
    /**
     * Holds the joined text of the current cues. An empty value hides the subtitle box in
     * PlayerScreen.
     */
    private var cueText by mutableStateOf("")

    /**
     * Attached once, to the first player built, and removed in onDestroy. Later sources reuse that
     * player, so it keeps hearing them.
     */
    private val listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Each error moves one source on. With three URLs, errors on 0 and 1 lead to playing
            // 2, and an error on 2 calls playSource(3), which sets failed.
            playSource(sourceIndex + 1)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only STATE_BUFFERING counts. Idle, ready and ended all clear the spinner.
            buffering = playbackState == Player.STATE_BUFFERING
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playing = isPlaying
        }

        override fun onCues(cueGroup: CueGroup) {
            // A cue with null text adds an empty line. Two cues "a" and "b" give "a\nb".
            cueText = cueGroup.cues.joinToString("\n") { it.text?.toString().orEmpty() }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale-wrapped context becomes the base, so resources of this activity follow the
        // app's language choice.
        super.attachBaseContext(LocaleUtils.applyAppLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("channelName").orEmpty()
        // The extra must match an enum name exactly. A missing or unknown value plays as DIRECT.
        playbackType = PlayerManager.PlaybackType.values().firstOrNull { it.name == intent.getStringExtra("playbackType") }
            ?: PlayerManager.PlaybackType.DIRECT
        // For example, "streamUrl" "a" with fallbacks ["b", " ", "a"] gives ["a", "b"]. Blanks are
        // dropped, and distinct keeps the first copy in its place.
        urls = (listOfNotNull(intent.getStringExtra("streamUrl")) + intent.getStringArrayExtra(EXTRA_FALLBACK_URLS).orEmpty())
            .filter { it.isNotBlank() }.distinct()
        subtitle = intent.getStringExtra("offline_subtitle_path")
        playerManager = PlayerManager(this)
        // The first source starts before setContent, so the player already exists when the
        // composition reads it. With an empty list, only failed is set and exoPlayer stays null.
        playSource(0)
        setContent {
            QuaveLioTheme {
                // exoPlayer is not Compose state. Recomposition comes from the listener-driven
                // fields and from sourceIndex.
                PlayerScreen(
                    player = playerManager.exoPlayer,
                    title = title,
                    cueText = cueText,
                    buffering = buffering && !failed,
                    playing = playing,
                    failed = failed,
                    onPlayPause = { playerManager.exoPlayer?.let { if (it.isPlaying) it.pause() else it.play() } },
                    onBack = { finish() }
                )
            }
        }
    }

    // Past the last source the player stops and the screen says so.
    private fun playSource(index: Int) {
        // This also covers an empty list, where index 0 is already past the end.
        if (index >= urls.size) {
            failed = true
            return
        }
        sourceIndex = index
        // This is read before play, because play builds the player on its first call.
        val first = playerManager.exoPlayer == null
        playerManager.play(urls[index], playbackType, subtitle)
        // The listener is added only after the first build, since every later source plays on the
        // same player instance.
        if (first) playerManager.exoPlayer?.addListener(listener)
    }

    override fun onStop() {
        super.onStop()
        // Progress is saved before the pause, from the position the player reports at stop.
        saveProgress()
        playerManager.exoPlayer?.pause()
    }

    override fun onDestroy() {
        // The listener is detached before PlayerManager releases the player and drops its
        // reference.
        playerManager.exoPlayer?.removeListener(listener)
        playerManager.release()
        super.onDestroy()
    }

    // Live channels have no place to come back to, and a title without an id can't be found again.
    private fun saveProgress() {
        // Without a player, for example when no source existed, there is nothing to save.
        val player = playerManager.exoPlayer ?: return
        // A missing extra gives 0, which the check below treats as no id.
        val tmdbId = intent.getIntExtra("tmdb_id", 0)
        if (playbackType == PlayerManager.PlaybackType.LIVE || tmdbId <= 0) return
        val position = player.currentPosition
        val duration = player.duration
        // ExoPlayer reports an unknown duration as C.TIME_UNSET, which is negative. Streams of
        // unknown length are therefore skipped, as is a position still at the start.
        if (position <= 0 || duration <= 0) return
        val title = intent.getStringExtra("channelName")
        // Only the exact value "tv" marks a series. Anything else, a missing extra included, is
        // saved as a movie.
        val isTv = intent.getStringExtra("media_type") == "tv"
        // The intent title fills title for a movie or tvName for a series, and the other field
        // stays null.
        val media = TMDBMedia(
            id = tmdbId,
            title = if (isTv) null else title,
            tvName = if (isTv) title else null,
            posterPath = imagePath(intent.getStringExtra("poster_path")),
            backdropPath = imagePath(intent.getStringExtra("backdrop_path")),
            mediaType = if (isTv) "tv" else "movie"
        )
        WatchHistoryRepository.saveProgress(media, position, duration)
    }

    // The history keeps TMDB image paths; a full image URL gives its last segment: ".../w500/a.jpg" -> "/a.jpg".
    private fun imagePath(value: String?): String? = when {
        // A value without "://", such as "/a.jpg", falls through unchanged.
        value.isNullOrBlank() -> null
        value.contains("://") -> "/" + value.substringAfterLast('/')
        else -> value
    }

    companion object {
        /** String array: the further URLs to try, in order, when the stream fails. */
        const val EXTRA_FALLBACK_URLS = "fallback_urls"

        /**
         * Plays [sources] in their order: the first, then each next one when the one before fails.
         * [media] gives the history entry (id, movie title or series name, images, "movie"/"tv").
         */
        fun start(context: Context, title: String, sources: List<FSource>, media: TMDBMedia, subtitleUrl: String? = null) {
            // An empty list launches nothing, so the activity is never opened by this path without
            // a stream URL.
            if (sources.isEmpty()) return
            // The extras written here are the same keys onCreate and saveProgress read back.
            val intent = Intent(context, UniversalPlayerActivity::class.java)
                .putExtra("channelName", title)
                .putExtra("playbackType", PlayerManager.PlaybackType.DIRECT.name)
                .putExtra("streamUrl", sources.first().url)
                .putExtra(EXTRA_FALLBACK_URLS, sources.drop(1).map { it.url }.toTypedArray())
                .putExtra("media_type", media.mediaType ?: if (media.isTv) "tv" else "movie")
                .putExtra("tmdb_id", media.id)
                .putExtra("poster_path", media.posterPath)
                .putExtra("backdrop_path", media.backdropPath)
            // The subtitle extra is added only when a subtitle URL is given.
            if (subtitleUrl != null) intent.putExtra("offline_subtitle_path", subtitleUrl)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/**
 * Stateless overlay stack: the video surface, a top bar, one centre control and a bottom subtitle
 * box. All values come from the activity's state, and later children draw over earlier ones.
 */
@Composable
private fun PlayerScreen(
    player: ExoPlayer?,
    title: String,
    cueText: String,
    buffering: Boolean,
    playing: Boolean,
    failed: Boolean,
    onPlayPause: () -> Unit,
    onBack: () -> Unit
) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The surface is placed first, so every control below draws on top of the picture.
        PlayerSurface(player, Modifier.fillMaxSize())
        Row(
            Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button calls onBack, which finishes the activity.
            Surface(onClick = onBack, modifier = Modifier.size(40.dp), shape = CircleShape, color = Color.Black.copy(0.5f)) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "رجوع", tint = Color.White, modifier = Modifier.size(20.dp))
                }
            }
            Spacer(Modifier.width(10.dp))
            Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Box(Modifier.align(Alignment.Center)) {
            // failed is checked first, so the message wins over the spinner. The play/pause button
            // appears only when neither holds.
            when {
                failed -> Text("تعذر تشغيل الفيديو", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                buffering -> CircularProgressIndicator(color = AppColors.playRed, modifier = Modifier.size(44.dp))
                else -> Surface(onClick = onPlayPause, modifier = Modifier.size(60.dp), shape = CircleShape, color = Color.Black.copy(0.5f)) {
                    Box(contentAlignment = Alignment.Center) {
                        // The icon and its description follow the playing flag that
                        // onIsPlayingChanged keeps.
                        Icon(
                            if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = if (playing) "إيقاف مؤقت" else "تشغيل",
                            tint = Color.White,
                            modifier = Modifier.size(34.dp)
                        )
                    }
                }
            }
        }
        // The subtitle box is composed only while cue text exists, so blank or whitespace-only
        // cues show nothing.
        if (cueText.isNotBlank()) {
            // The size and colour chosen on the subtitle settings screen.
            val context = LocalContext.current
            // Bottom alignment with 28dp padding keeps the subtitle line above the lower edge of
            // the picture.
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = 28.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                Text(
                    cueText,
                    modifier = Modifier.background(Color.Black.copy(0.6f), RoundedCornerShape(6.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color(SubtitleSettings.textColor(context)),
                    fontSize = SubtitleSettings.textSizeSp(context).sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
