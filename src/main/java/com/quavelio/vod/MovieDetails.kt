/*
 * Renders the movie detail page and runs its two fetch flows, one for play servers and one for
 * download links. The caller supplies the movie, its cast, two related-media lists and callbacks,
 * while the screen keeps its own remembered Compose state, so loaded servers and links survive
 * recomposition. Pressing play either opens a bottom-sheet picker over the servers already known
 * or first awaits onFetchSources behind a full-screen overlay, and the chosen server goes back
 * through onSourcesSelected ahead of the rest. Pressing download opens DownloadBottomSheet and,
 * when no links are cached, resolves a TMDB id and loads links on the IO dispatcher; a picked link
 * is enqueued with LiaDownloadManager. A lifecycle observer clears a leftover loading overlay when
 * the screen resumes with no fetch running.
 */
package com.quavelio.vod

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.quavelio.core.AppColors
import com.quavelio.core.FSource
import com.quavelio.core.TMDBCastMember
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.home.tvFocusGlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Every flag and list below is remembered without keys, so they persist across recompositions of
 * this call site and reset only when the screen leaves composition. onFetchSources is a suspend
 * function called from this screen's own coroutine scope. onSourcesSelected receives the whole
 * sorted server list, rotated so the tapped server comes first. onMediaSelected receives the
 * tapped card's TMDBMedia from either related row. The opt-in covers ModalBottomSheet's
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MovieDetailsScreen(
    movie: FMovie,
    cast: List<TMDBCastMember>,
    recommended: List<TMDBMedia>,
    similar: List<TMDBMedia>,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    onBack: () -> Unit,
    onSourcesSelected: (List<FSource>) -> Unit,
    onFetchSources: suspend () -> List<FSource>,
    onMediaSelected: (TMDBMedia) -> Unit
) {
    // Scope bound to this composition; both fetch flows launch here, so their coroutines are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Drives the full-screen loading overlay; it is set inside the play-source coroutine and
    // cleared in its finally block or by the resume observer.
    var isFetchingSources by remember { mutableStateOf(false) }
    // Holds the last launched play-source job and starts as null. A finished job is kept rather
    // than reset to null, which is why the checks test isActive as well as null.
    var fetchJob by remember { mutableStateOf<Job?>(null) }

    // Server picker state
    var showServerPicker by remember { mutableStateOf(false) }

    // Sources state - start with list provided in movie
    var sources by remember { mutableStateOf(movie.servers) }

    // Download states
    var showDownloadSheet by remember { mutableStateOf(false) }
    // True while fetchDownloadSources runs; it is handed to the download sheet, and a finally
    // block clears it so a thrown error never leaves it set.
    var isResolvingDownloads by remember { mutableStateOf(false) }
    // Cached download links. The download button refetches only while this is empty, so an empty
    // or failed load is retried on the next press and a non-empty load is reused.
    var downloadSources by remember { mutableStateOf<List<VodDownloadSource>>(emptyList()) }
    // The TMDB id that downloadSources were loaded for, which the enqueued download keeps.
    var downloadTmdbId by remember { mutableStateOf(0) }

    // Needed by the download enqueue call and the confirmation Toast shown after it.
    val context = LocalContext.current
    // Theme colors read once into locals for the composables below.
    val background = AppColors.Background
    val surfaceDark = AppColors.SurfaceDark
    val surfaceCard = AppColors.SurfaceCard
    val goldAccent = AppColors.GoldAccent
    val textPrimary = AppColors.TextPrimary
    val textSecondary = AppColors.TextSecondary
    val textMuted = AppColors.TextMuted

    // The DisposableEffect is keyed on this owner, so a new owner removes the old observer and
    // registers a fresh one.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Observe lifecycle to reset fetching state on resume
    DisposableEffect(lifecycleOwner) {
        // The observer reads fetchJob and isFetchingSources through their state delegates, so it
        // sees current values even though the effect does not restart when they change.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Clears the overlay on resume only when no fetch is live (never started, finished
                // or cancelled); a running fetch keeps the overlay and resets it in its own
                // finally block.
                if (fetchJob == null || !fetchJob!!.isActive) {
                    isFetchingSources = false
                }
            }
        }
        // Adding an observer brings it up to the owner's current state, so a screen that is
        // already resumed delivers ON_RESUME right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from writing state after the screen is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Resolves the TMDB id (by title search if the movie id has no digits) and loads its download links
    fun fetchDownloadSources() {
        // Runs on the composition scope; only the two network calls move to Dispatchers.IO, so
        // every state write happens back on the scope's own dispatcher.
        scope.launch {
            isResolvingDownloads = true
            try {
                // Keeps only the digits of movie.id, so "m_550" becomes 550. An id with no digits
                // leaves "", and a digit run beyond Int range fails toIntOrNull; both become 0,
                // which leads to the title search.
                var tmdbId = movie.id.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0
                // A blank title skips the search, so the id stays 0 and nothing is loaded.
                if (tmdbId <= 0 && movie.title.isNotBlank()) {
                    val searchResult = withContext(Dispatchers.IO) {
                        TMDBRepository.searchMovies(movie.title)
                    }
                    // Only the first search hit is used; an empty result list leaves 0.
                    tmdbId = searchResult.firstOrNull()?.id ?: 0
                }
                // An id still at or below 0 ends the attempt here with downloadSources and
                // downloadTmdbId unchanged.
                if (tmdbId > 0) {
                    val result = withContext(Dispatchers.IO) {
                        VodScraperRepo.getMovieLinks(tmdbId.toString())
                    }
                    // Any non-success result is ignored, so links loaded earlier are kept.
                    if (result is LiaResult.Success) {
                        // A null link list becomes empty. downloadTmdbId is set in the same step,
                        // so the enqueue call uses the id these links were loaded for and not one
                        // recomputed from movie.id.
                        downloadSources = result.data.downloadSources ?: emptyList()
                        downloadTmdbId = tmdbId
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the search or the link call are only logged; the sheet keeps
                // whatever downloadSources already held.
                Log.e("MovieDetails", "Error fetching download sources: " + e.message)
            } finally {
                // Runs on success, failure and cancellation alike.
                isResolvingDownloads = false
            }
        }
    }

    // Falls back to the logo when the backdrop is blank; if both are blank the banner image gets a
    // blank model.
    val headerImageUrl = movie.backdropUrl.takeIf { it.isNotBlank() } ?: movie.logoUrl

    // The Box stacks the scrolling page, the play picker, the loading overlay and the download
    // sheet; later children draw over earlier ones.
    Scaffold(containerColor = background) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // One vertical scroll covers the whole page. The inner LazyRows scroll horizontally,
            // so no lazy list is nested on the same axis.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Top Header Banner
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(320.dp)
                ) {
                    // Crop fills the fixed 320dp banner and cuts off whatever does not fit its
                    // aspect ratio.
                    AsyncImage(
                        model = headerImageUrl,
                        contentDescription = movie.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Remembered so the color list is built once instead of on every
                    // recomposition.
                    val gradientColors = remember {
                        listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent, Color(0xFF09090C))
                    }
                    // Drawn over the image: darkened at the top behind the icon buttons, clear in
                    // the middle, and an opaque near-black at the bottom where the details column
                    // begins.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Brush.verticalGradient(gradientColors))
                    )
                    // Back and favorite sit in opposite top corners; the clipped dark circle keeps
                    // each icon readable over any backdrop.
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.TopStart)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.6f))
                            .tvFocusGlow(CircleShape)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    IconButton(
                        onClick = onFavoriteClick,
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.6f))
                            .tvFocusGlow(CircleShape)
                    ) {
                        // The drawable and the tint both follow isFavorite, and Color.Unspecified
                        // leaves the outline drawable in its own colors. A tap only calls
                        // onFavoriteClick, so the icon changes only when the caller passes a new
                        // isFavorite.
                        Icon(
                            painter = painterResource(id = if (isFavorite) com.quavelio.R.drawable.ic_star_filled else com.quavelio.R.drawable.ic_star_outline),
                            contentDescription = "المفضلة",
                            tint = if (isFavorite) goldAccent else Color.Unspecified
                        )
                    }
                }

                // Details Content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-20).dp)
                        .padding(horizontal = 20.dp)
                ) {
                    // Title and Metadata
                    Text(
                        text = movie.title,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        color = textPrimary
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Rating, Year, Quality
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The rating chip is always shown, even for a blank movie.rating, while
                        // the year chip below appears only for a non-blank year.
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = goldAccent.copy(alpha = 0.15f)
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = goldAccent
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = movie.rating,
                                    fontSize = 13.sp,
                                    color = goldAccent,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        if (movie.year.isNotBlank()) {
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = surfaceDark,
                                border = BorderStroke(1.dp, AppColors.BorderLight)
                            ) {
                                Text(
                                    text = movie.year,
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                    fontSize = 13.sp,
                                    color = textSecondary
                                )
                            }
                        }
                        // Constant label; it does not come from any server's quality.
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = surfaceDark,
                            border = BorderStroke(1.dp, AppColors.BorderLight)
                        ) {
                            Text(
                                text = "HD",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                color = textPrimary
                            )
                        }
                    }

                    // Genre Badges
                    val genres = movie.genre.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    // Genres are split from the comma-separated movie.genre, trimmed and stripped
                    // of empties, so "Action, Drama,, " gives [Action, Drama]. With none left, the
                    // row and its spacer are skipped.
                    if (genres.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(genres) { genre ->
                                Box(
                                    modifier = Modifier
                                        .background(surfaceCard, RoundedCornerShape(4.dp))
                                        .padding(horizontal = 8.dp, vertical = 3.dp)
                                ) {
                                    Text(
                                        text = genre,
                                        fontSize = 12.sp,
                                        color = textPrimary
                                    )
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Play and Download Buttons
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Play reuses the cached servers when any exist (movie.servers at first,
                        // later the last fetched list) and fetches only while that list is empty.
                        Button(
                            onClick = {
                                if (sources.sortedBy { it.name }.isNotEmpty()) {
                                    showServerPicker = true
                                } else {
                                    // Cancels an earlier fetch before starting another, so two
                                    // fetches are not left running side by side.
                                    fetchJob?.cancel()
                                    fetchJob = scope.launch {
                                        // Set inside the coroutine, so the overlay appears once
                                        // the job starts.
                                        isFetchingSources = true
                                        try {
                                            // The fetched list replaces sources even when it is
                                            // empty. The picker opens only for a non-empty result.
                                            // An empty result or a thrown error just removes the
                                            // overlay; the error is logged.
                                            sources = onFetchSources()
                                            if (sources.isNotEmpty()) {
                                                showServerPicker = true
                                            }
                                        } catch (e: Exception) {
                                            Log.e("MovieDetails", "Error fetching play sources: " + e.message)
                                        } finally {
                                            // Clears the overlay whether the fetch returned, threw
                                            // or was cancelled.
                                            isFetchingSources = false
                                        }
                                    }
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(52.dp)
                                .tvFocusGlow(RoundedCornerShape(12.dp)),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = goldAccent)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.PlayArrow,
                                contentDescription = null,
                                tint = AppColors.Background,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "تشغيل",
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = AppColors.Background
                            )
                        }

                        // The sheet opens at once; links load in the background, and the sheet is
                        // given isResolvingDownloads while they do.
                        OutlinedButton(
                            onClick = {
                                showDownloadSheet = true
                                if (downloadSources.isEmpty()) {
                                    // Skipped once links exist, so reopening the sheet reuses them
                                    // with no new search or request.
                                    fetchDownloadSources()
                                }
                            },
                            modifier = Modifier
                                .height(52.dp)
                                .tvFocusGlow(RoundedCornerShape(12.dp)),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = surfaceCard,
                                contentColor = goldAccent
                            ),
                            border = BorderStroke(1.5.dp, goldAccent)
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = Icons.Filled.Download,
                                    contentDescription = "تحميل",
                                    modifier = Modifier.size(20.dp),
                                    tint = goldAccent
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = "تحميل",
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = goldAccent
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Description / Story
                    if (movie.description.isNotBlank()) {
                        // The story heading and its text appear only for a non-blank description.
                        Text(
                            text = "قصة الفيلم",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textPrimary
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = movie.description,
                            fontSize = 14.sp,
                            color = textSecondary,
                            lineHeight = 22.sp
                        )
                    }

                    // Movie Cast List
                    if (cast.isNotEmpty()) {
                        // Like the two media rows, the cast block adds its own top spacer only
                        // when shown, so an empty list leaves no gap.
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = "طاقم التمثيل (Cast)",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textPrimary
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                            // Keys join id and position, such as "42_0" and "42_3", so an id
                            // repeated in the list still yields unique keys, which LazyRow
                            // requires.
                            itemsIndexed(cast, key = { index, member -> "${member.id}_$index" }) { _, member ->
                                Column(
                                    modifier = Modifier.width(84.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Clip, placeholder background and border apply while the
                                    // avatar loads and if it never appears.
                                    AsyncImage(
                                        model = member.avatarUrl,
                                        contentDescription = member.name,
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(CircleShape)
                                            .background(surfaceDark)
                                            .border(1.dp, AppColors.BorderLight, CircleShape),
                                        contentScale = ContentScale.Crop
                                    )

                                    Spacer(modifier = Modifier.height(4.dp))
                                    // Name and character are each held to one line so every 84dp
                                    // cell keeps the same height.
                                    Text(
                                        text = member.name,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = textPrimary,
                                        maxLines = 1,
                                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                                    )
                                    Text(
                                        text = member.character,
                                        fontSize = 10.sp,
                                        color = textMuted,
                                        maxLines = 1,
                                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                                    )
                                }
                            }
                        }
                    }

                    // Recommended Movies List
                    if (recommended.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = "أفلام مقترحة (Recommended)",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textPrimary
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Uses the same id-plus-index keys as the cast row; a tap passes the
                            // tapped item to onMediaSelected.
                            itemsIndexed(recommended, key = { index, media -> "${media.id}_$index" }) { _, media ->
                                MediaPosterCard(media) { onMediaSelected(media) }
                            }
                        }
                    }

                    // Similar Movies List
                    if (similar.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = "أعمال مشابهة (Similar Movies)",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textPrimary
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Mirrors the recommended row, fed with the similar list.
                            itemsIndexed(similar, key = { index, media -> "${media.id}_$index" }) { _, media ->
                                MediaPosterCard(media) { onMediaSelected(media) }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(30.dp))
                }
            }

            // Server selection picker
            if (showServerPicker && sources.isNotEmpty()) {
                // Shown only while the flag is set and the list is non-empty, so an emptied list
                // hides it even with the flag on. A swipe or outside tap just resets the flag.
                ModalBottomSheet(
                    onDismissRequest = { showServerPicker = false },
                    containerColor = surfaceDark
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        Text(
                            text = "اختر سيرفر التشغيل والجودة",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = textPrimary
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // The same sorted order drives both the labels and the rotation below, so
                        // index is the row's position as shown. Empty names sort to the front.
                        val sortedSources = sources.sortedBy { it.name }
                        sortedSources.forEachIndexed { index, source ->
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clickable {
                                        // Closes the picker before handing off. Rotation example:
                                        // sorted [A, B, C, D] with C tapped (index 2) gives [C, D]
                                        // + [A, B] = [C, D, A, B].
                                        showServerPicker = false
                                        // Selected server first, the rest follow as fallbacks
                                        onSourcesSelected(sortedSources.drop(index) + sortedSources.take(index))
                                    }
                                    .tvFocusGlow(RoundedCornerShape(10.dp)),
                                shape = RoundedCornerShape(10.dp),
                                color = AppColors.SurfaceElevated,
                                border = BorderStroke(1.dp, AppColors.BorderLight)
                            ) {
                                Row(
                                    modifier = Modifier.padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = goldAccent
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Column(modifier = Modifier.weight(1f)) {
                                        // A server with a blank name gets a 1-based label from its
                                        // sorted position, so a blank first row is numbered 1.
                                        val sourceTitle = source.name.takeIf { it.isNotBlank() } ?: "سيرفر ${index + 1}"

                                        Text(
                                            text = sourceTitle,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = textPrimary
                                        )
                                        // Fixed subtitle text, the same for every server.
                                        Text(
                                            text = "سيرفر مباشر • HD",
                                            fontSize = 12.sp,
                                            color = textMuted
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }

            // Full screen loading overlay while fetching play sources
            if (isFetchingSources) {
                // Covers the whole Box with a 75% black scrim while a play-source fetch runs; its
                // clickable is disabled and has an empty action.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.75f))
                        .clickable(enabled = false) {},
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = goldAccent)
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "جاري جلب أفضل سيرفرات التشغيل...",
                            fontSize = 15.sp,
                            color = textPrimary,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // QUALITY SELECTION BOTTOM SHEET
            DownloadBottomSheet(
                visible = showDownloadSheet,
                onDismiss = { showDownloadSheet = false },
                title = movie.title,
                logoUrl = movie.logoUrl,
                sources = downloadSources,
                loadingSubtitles = isResolvingDownloads,
                onDownload = { source: VodDownloadSource, autoSubtitles: Boolean ->
                    LiaDownloadManager.enqueue(
                        context,
                        downloadTmdbId.toString(),
                        movie.title,
                        movie.logoUrl,
                        movie.backdropUrl,
                        "movie",
                        null,
                        null,
                        null,
                        source,
                        autoSubtitles
                    )
                    Toast.makeText(context, "بدأ تنزيل ${movie.title} في الخلفية", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/**
 * Fixed 120 by 200dp card: a 145dp cropped poster with a rating badge in its top-right corner,
 * then the name and release year underneath. The poster URL comes from TMDBRepository.getPosterUrl
 * with media.posterPath, and the whole card is one click target that calls onClick.
 */
@Composable
private fun MediaPosterCard(media: TMDBMedia, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .width(120.dp)
            .height(200.dp)
            .tvFocusGlow(RoundedCornerShape(12.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        color = AppColors.SurfaceDark,
        border = BorderStroke(1.dp, AppColors.BorderLight)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(145.dp)
            ) {
                // Crop fills the 145dp poster area whatever the image's aspect ratio.
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Rating badge
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.Black.copy(alpha = 0.75f)
                ) {
                    // The badge sits on the poster, and its 75% black fill keeps the gold text
                    // readable over any image.
                    Row(
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.GoldAccent
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Locale.US keeps a period and ASCII digits whatever the device locale.
                        // One decimal place, so 7.0 shows as "7.0" and 6.84 as "6.8".
                        Text(
                            text = String.format(Locale.US, "%.1f", media.rating),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppColors.GoldAccent
                        )
                    }
                }
            }
            // Fills the 55dp left under the poster; SpaceBetween pins the name to the top and the
            // year to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A long name is cut to one line ending in an ellipsis.
                Text(
                    text = media.displayName,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = media.releaseYear,
                    fontSize = 11.sp,
                    color = AppColors.TextMuted
                )
            }
        }
    }
}
