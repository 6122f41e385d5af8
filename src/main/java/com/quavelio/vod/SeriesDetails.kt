/*
 * Renders the detail screen for one series and runs two flows from it: playing an episode and
 * downloading one. Tapping an episode sets a local fetching flag and calls onEpisodeSelected with
 * a callback. When the caller answers with a source list, the flag clears and a bottom sheet lists
 * those servers; picking one passes the episode and a rotated list to onPlaySource. Tapping an
 * episode's download icon opens a second sheet, clears earlier links and starts a fetch whose
 * results, busy flag and TMDB id come back through remembered State holders; the chosen link is
 * then enqueued with LiaDownloadManager. All selection, sheet and overlay state lives in remember
 * slots of SeriesDetailsScreen, and SeriesPosterCard only draws one recommended or similar title.
 */
package com.quavelio.vod

import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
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

import com.quavelio.R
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
 * The caller supplies the series, seasons, cast and both media rows; this function keeps only UI
 * state. onEpisodeSelected gets a third argument, a callback the caller must invoke with the
 * sources it found; until then the fetching overlay stays up unless a resume clears it.
 * isLoadingSources lets the caller raise the same sources overlay on its own, and isLoading raises
 * it with the general loading message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesDetailsScreen(
    series: FSeries,
    seasons: Map<String, FSeason>,
    cast: List<TMDBCastMember>,
    recommended: List<TMDBMedia>,
    similar: List<TMDBMedia>,
    isLoading: Boolean,
    isLoadingSources: Boolean = false,
    isFavorite: Boolean = false,
    onFavoriteToggle: () -> Unit = {},
    onBack: () -> Unit,
    onEpisodeSelected: (FSeason, FEpisode, (List<FSource>) -> Unit) -> Unit,
    onPlaySource: (FEpisode, List<FSource>) -> Unit,
    onMediaSelected: (TMDBMedia) -> Unit
) {
    // The local half of the sources overlay. An episode tap sets it, and the source callback or
    // the resume observer below clears it.
    var isFetchingSources by remember { mutableStateOf(false) }
    // Recomputed on each composition, so either the caller's flag or the local one is enough to
    // show the overlay with its sources message.
    val showSourcesOverlay = isLoadingSources || isFetchingSources
    // The picker sheet needs both this flag and a non-empty pendingSources to open, so an empty
    // result clears the overlay but shows no sheet.
    var showSourcePicker by remember { mutableStateOf(false) }
    // Kept in the order the caller returned it. The picker rotates the list around the chosen row
    // when it calls onPlaySource instead of reordering it here.
    var pendingSources by remember { mutableStateOf<List<FSource>>(emptyList()) }
    // The episode that the picker's title line and the play action refer to. It is set before
    // onEpisodeSelected is called so it is ready whenever the sources arrive.
    var pendingEpisode by remember { mutableStateOf<FEpisode?>(null) }
    // Visibility of the download sheet. An episode's download icon raises it and the sheet's
    // dismiss callback lowers it.
    var showDownloadDialog by remember { mutableStateOf(false) }
    // Kept as a State object, not only as a delegated var, because the holder itself is handed to
    // the top-level fetch function; the delegated var below reads and writes the same state.
    val resolvingDownloadsState = remember { mutableStateOf(false) }
    var resolvingDownloads by resolvingDownloadsState
    // Same pattern as the busy flag. The holder goes to the fetch function, and the download icon
    // empties it through the var so a previous episode's links are not shown while new ones load.
    val downloadResultsState = remember { mutableStateOf<List<VodDownloadSource>>(emptyList()) }
    var downloadResults by downloadResultsState
    // The TMDB id that downloadResults were loaded for, which the enqueued download keeps.
    val downloadTmdbIdState = remember { mutableStateOf(0) }
    // Handle of the running link fetch. It is null until the first download tap and is kept so the
    // next tap can cancel it.
    var downloadJob by remember { mutableStateOf<Job?>(null) }
    // The episode (here) and season (next line) are captured at the download tap. The sheet title
    // and the enqueue call keep pointing at them even if the user switches season tabs in the
    // meantime.
    var pendingEpisodeDownload by remember { mutableStateOf<FEpisode?>(null) }
    var pendingSeasonDownload by remember { mutableStateOf<FSeason?>(null) }
    // Scope tied to this composition; coroutines launched in it are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Theme values are read on each composition. isDark also keys the gradient remember and picks
    // the overlay and button colors.
    val isDark = AppColors.isDark()
    val background = AppColors.Background
    val surfaceDark = AppColors.SurfaceDark
    val surfaceCard = AppColors.SurfaceCard
    val goldAccent = AppColors.GoldAccent
    val textPrimary = AppColors.TextPrimary
    val textSecondary = AppColors.TextSecondary
    val textMuted = AppColors.TextMuted

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a fresh
    // one. Without the removal in onDispose, the observer would stay attached to the lifecycle
    // after the screen is gone.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            // Coming back from the player clears the local "fetching servers" overlay
            if (event == Lifecycle.Event.ON_RESUME && !isLoadingSources) {
                isFetchingSources = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Sorted by orderIndex rather than map order, and only again when the seasons map changes. The
    // tabs and the default season both follow this order.
    val sortedSeasons = remember(seasons) { seasons.values.sortedBy { it.orderIndex } }
    // Keyed on seasons, so a new map resets the selection to the first sorted season; it is null
    // when there are no seasons.
    var selectedSeasonId by remember(seasons) { mutableStateOf(sortedSeasons.firstOrNull()?.id) }
    // Falls back to the first season when the stored id is not in the list, for example after the
    // caller drops the selected season. currentSeason is therefore null only when sortedSeasons is
    // empty.
    val currentSeason = remember(selectedSeasonId, sortedSeasons) {
        sortedSeasons.find { it.id == selectedSeasonId } ?: sortedSeasons.firstOrNull()
    }
    // Episodes of the current season in orderIndex order. A null season or a missing episodes map
    // gives an empty list, which shows the empty-state message.
    val episodes = remember(currentSeason, seasons) {
        currentSeason?.episodes?.values?.sortedBy { it.orderIndex } ?: emptyList()
    }

    // Resolves the TMDB id of the series (searching by title if needed) and loads the episode's download links
    // The previous episode's fetch is cancelled, so its links can't land in this episode's sheet.
    fun fetchEpisodeDownloadSources(seasonNum: Int, episodeNum: Int) {
        // The ?. makes the cancel a no-op on the first tap, when no job exists yet.
        downloadJob?.cancel()
        // The State holders are passed, not their values, so the returned Job can update them
        // after this call returns; the Job is stored for the next cancel.
        downloadJob = fetchEpisodeDownloadSources(scope, series, resolvingDownloadsState, downloadResultsState, seasonNum, episodeNum, downloadTmdbIdState)
    }

    val backdropUrl = series.backdropUrl
    // A blank backdropUrl, including one of only spaces, falls back to logoUrl. For example, a
    // backdropUrl of "  " with a logo set shows the logo cropped into the 300dp hero.
    val heroBackdrop = if (backdropUrl.isBlank()) series.logoUrl else backdropUrl

    // Box children are drawn in declaration order. The loading overlay is declared after the list,
    // so it is drawn over it.
    Scaffold(containerColor = background) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // One scrolling column holds every section. A section with no data adds no item at all
            // rather than an empty item.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Hero backdrop
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                    ) {
                        AsyncImage(
                            model = heroBackdrop,
                            contentDescription = series.title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Recomputed only when the theme flips. The gradient is a darkened top
                        // band behind the buttons, a clear middle, and an opaque bottom color:
                        // 0xFF09090C in dark mode, 0xFFF8FAFC in light mode.
                        val gradientColors = remember(isDark) {
                            if (isDark) {
                                listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent, Color(0xFF09090C))
                            } else {
                                listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent, Color(0xFFF8FAFC))
                            }
                        }
                        // Declared after the image so the gradient is drawn over it. The two
                        // buttons come later still and stay above the gradient.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(gradientColors))
                        )
                        // Shared background for the back and favorite buttons: semi-transparent
                        // black in dark mode, mostly opaque white in light mode.
                        val buttonBackground = if (isDark) Color.Black.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.85f)
                        IconButton(
                            onClick = onBack,
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopStart)
                                .clip(CircleShape)
                                .background(buttonBackground)
                                .tvFocusGlow(CircleShape)
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "الرجوع",
                                tint = if (isDark) Color.White else textPrimary
                            )
                        }
                        // The star uses the filled drawable when isFavorite is true. Its tint is
                        // gold for a favorite, otherwise white on dark or textPrimary on light.
                        // Toggling is left to onFavoriteToggle; the icon changes only when the
                        // caller passes a new isFavorite.
                        IconButton(
                            onClick = onFavoriteToggle,
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopEnd)
                                .clip(CircleShape)
                                .background(buttonBackground)
                                .tvFocusGlow(CircleShape)
                        ) {
                            Icon(
                                painterResource(if (isFavorite) R.drawable.ic_star_filled else R.drawable.ic_star_outline),
                                contentDescription = "المفضلة",
                                tint = if (isFavorite) goldAccent else if (isDark) Color.White else textPrimary
                            )
                        }
                    }
                }

                // Title, badges, genres and description
                item {
                    // The negative 20dp y offset pulls the title block up over the bottom of the
                    // hero gradient. offset moves content without changing its measured size, so a
                    // 20dp gap is left below this item.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (-20).dp)
                            .padding(horizontal = 20.dp)
                    ) {
                        Text(
                            text = series.title,
                            color = textPrimary,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = goldAccent.copy(alpha = 0.15f)
                            ) {
                                Row(
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        Icons.Filled.Star,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = goldAccent
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // The rating is a string here; a blank value shows "0.0" so
                                    // the badge never appears empty.
                                    val rating = series.rating
                                    Text(
                                        text = if (rating.isBlank()) "0.0" else rating,
                                        color = goldAccent,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            // The year badge appears only when year has text; the rating and genre
                            // badges always appear.
                            if (series.year.isNotBlank()) {
                                Surface(
                                    shape = RoundedCornerShape(8.dp),
                                    color = surfaceDark,
                                    border = BorderStroke(1.dp, AppColors.BorderLight)
                                ) {
                                    Text(
                                        text = series.year,
                                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                        color = textSecondary,
                                        fontSize = 13.sp
                                    )
                                }
                            }
                            // Shows the whole genre string, commas included, or a fixed label when
                            // it is blank. The chips below split that same string.
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = surfaceDark,
                                border = BorderStroke(1.dp, AppColors.BorderLight)
                            ) {
                                val genre = series.genre
                                Text(
                                    text = if (genre.isBlank()) "مسلسلات" else genre,
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = textPrimary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // Splits on commas, trims each part and drops empty ones. For example,
                        // "Drama, Crime," gives ["Drama", "Crime"]. A blank genre gives no chips
                        // and also skips the spacer before them.
                        val genres = series.genre.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                        if (genres.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // A horizontal lazy row can sit inside this vertical LazyColumn item
                            // because the two scroll on different axes.
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                items(genres) { genre ->
                                    Surface(
                                        shape = RoundedCornerShape(20.dp),
                                        color = surfaceCard
                                    ) {
                                        Text(
                                            text = genre,
                                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                            color = textPrimary,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The description appears only when it has text; the 16dp spacer above it
                        // is kept either way.
                        if (series.description.isNotBlank()) {
                            Text(
                                text = series.description,
                                color = textSecondary,
                                fontSize = 14.sp,
                                lineHeight = 22.sp
                            )
                        }
                    }
                }

                // Season Tabs
                if (sortedSeasons.isNotEmpty()) {
                    // The whole tab section is dropped when there are no seasons; the episode
                    // header below still shows, with a count of 0.
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = "المواسم",
                                color = textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                // isSelected compares against currentSeason, not selectedSeasonId,
                                // so the fallback season is highlighted when the stored id is
                                // gone. A tap stores the new id, and currentSeason and episodes
                                // then recompute through their remember keys.
                                items(sortedSeasons) { season ->
                                    val isSelected = season.id == currentSeason?.id
                                    Surface(
                                        modifier = Modifier
                                            .tvFocusGlow(RoundedCornerShape(20.dp))
                                            .clickable { selectedSeasonId = season.id },
                                        shape = RoundedCornerShape(20.dp),
                                        color = if (isSelected) AppColors.GoldAccent else surfaceDark
                                    ) {
                                        Text(
                                            text = season.name,
                                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                                            color = if (isSelected) Color.Black else textPrimary,
                                            fontSize = 13.sp,
                                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Episodes
                item {
                    // The count comes from the current season's list: 12 episodes show 12 in the
                    // parentheses, and none shows 0.
                    Text(
                        text = "الحلقات (" + episodes.size + ")",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        color = textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // When the list is empty, one message item replaces the episode rows.
                if (episodes.isEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 40.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "عذراً، الحلقات الخاصة بهذا الموسم غير متوفرة حالياً.",
                                color = textMuted,
                                fontSize = 14.sp
                            )
                        }
                    }
                } else {
                    // The index is ignored and no key is given, so rows are identified by
                    // position.
                    itemsIndexed(episodes) { _, episode ->
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 6.dp)
                                .clickable {
                                    // A null season occurs only when there are no seasons; the tap
                                    // then does nothing and no overlay is raised.
                                    val season = currentSeason ?: return@clickable
                                    // Stored before the call so the picker and onPlaySource see
                                    // this episode even if the caller invokes the callback
                                    // synchronously.
                                    pendingEpisode = episode
                                    isFetchingSources = true
                                    // The callback may run later. When it does, it clears the
                                    // local overlay flag, stores the list and requests the picker,
                                    // which opens only for a non-empty list.
                                    onEpisodeSelected(season, episode) { sources ->
                                        isFetchingSources = false
                                        pendingSources = sources
                                        showSourcePicker = true
                                    }
                                }
                                .tvFocusGlow(RoundedCornerShape(12.dp)),
                            shape = RoundedCornerShape(12.dp),
                            color = surfaceCard
                        ) {
                            Row(
                                modifier = Modifier.padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Filled.PlayArrow,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = goldAccent
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    text = episode.title,
                                    modifier = Modifier.weight(1f),
                                    color = textPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // A download tap captures the episode and season, empties old
                                // links, shows the sheet and starts the fetch. The numbers passed
                                // are the season's orderIndex (1 when there is no season) and the
                                // episode's orderIndex; for example, orderIndex 2 and 5 fetch
                                // season 2, episode 5.
                                IconButton(
                                    onClick = {
                                        pendingEpisodeDownload = episode
                                        pendingSeasonDownload = currentSeason
                                        downloadResults = emptyList()
                                        showDownloadDialog = true
                                        fetchEpisodeDownloadSources(currentSeason?.orderIndex ?: 1, episode.orderIndex)
                                    }
                                ) {
                                    Icon(
                                        Icons.Filled.Download,
                                        contentDescription = null,
                                        tint = textMuted
                                    )
                                }
                            }
                        }
                    }
                }

                // Cast
                if (cast.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 16.dp)
                        ) {
                            Text(
                                text = "طاقم التمثيل (Cast)",
                                color = textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                                // The key joins the id and the position, so id 42 at positions 0
                                // and 3 gives "42_0" and "42_3". This keeps keys unique, which
                                // lazy lists require, even when the list repeats an id.
                                itemsIndexed(cast, key = { i, member -> "${member.id}_$i" }) { _, member ->
                                    Column(
                                        modifier = Modifier.width(90.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        AsyncImage(
                                            model = TMDBRepository.getPosterUrl(member.profilePath),
                                            contentDescription = member.name,
                                            modifier = Modifier
                                                .size(80.dp)
                                                .clip(CircleShape)
                                                .background(surfaceDark),
                                            contentScale = ContentScale.Crop
                                        )
                                        Spacer(modifier = Modifier.height(6.dp))
                                        Text(
                                            text = member.name,
                                            color = textPrimary,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                        // A null character shows an empty line, so every cast card
                                        // still has two text lines.
                                        Text(
                                            text = member.character ?: "",
                                            color = textMuted,
                                            fontSize = 11.sp,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The recommended and similar rows share SeriesPosterCard and the same
                // id-plus-position key scheme. Each card click hands its own item to
                // onMediaSelected.
                if (recommended.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = "مسلسلات مقترحة (Recommended)",
                                color = textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                itemsIndexed(recommended, key = { i, media -> "${media.id}_$i" }) { _, media ->
                                    SeriesPosterCard(media) { onMediaSelected(media) }
                                }
                            }
                        }
                    }
                }

                if (similar.isNotEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        ) {
                            Text(
                                text = "أعمال مشابهة (Similar Series)",
                                color = textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                itemsIndexed(similar, key = { i, media -> "${media.id}_$i" }) { _, media ->
                                    SeriesPosterCard(media) { onMediaSelected(media) }
                                }
                            }
                        }
                    }
                }

                // Trailing 40dp spacer at the end of the list.
                item {
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }

            // Source Picker Sheet
            if (showSourcePicker && pendingSources.isNotEmpty()) {
                // Dismissing clears only the flag; pendingSources and pendingEpisode stay until
                // the next episode tap overwrites them.
                ModalBottomSheet(
                    onDismissRequest = { showSourcePicker = false },
                    containerColor = surfaceDark
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        Text(
                            text = "اختر سيرفر التشغيل والجودة",
                            color = textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The title line is hidden when the episode is null or its title is blank.
                        val episodeTitle = pendingEpisode?.title ?: ""
                        if (episodeTitle.isNotBlank()) {
                            Text(
                                text = episodeTitle,
                                modifier = Modifier.padding(top = 4.dp),
                                color = goldAccent,
                                fontSize = 14.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        pendingSources.forEachIndexed { index, source ->
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clickable {
                                        // The sheet is hidden before the null check, so a missing
                                        // episode closes it without playing. For example, with
                                        // sources [A, B, C, D] and C tapped at index 2, drop(2)
                                        // gives [C, D] and take(2) gives [A, B], so onPlaySource
                                        // receives [C, D, A, B].
                                        showSourcePicker = false
                                        val episode = pendingEpisode ?: return@clickable
                                        // Chosen server first, the remaining ones kept as fallbacks
                                        onPlaySource(episode, pendingSources.drop(index) + pendingSources.take(index))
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
                                        Icons.Filled.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = goldAccent
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(
                                            text = source.name,
                                            color = textPrimary,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // This subtitle is the same fixed text on every row; it is
                                        // not read from the source.
                                        Text(
                                            text = "سيرفر مباشر • HD",
                                            color = textMuted,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }

            // Loading overlay
            if (isLoading || showSourcesOverlay) {
                // Covers the whole Box above the list while isLoading or either sources flag is
                // set.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (isDark) Color.Black.copy(alpha = 0.7f) else Color(0xB3FFFFFF))
                        .clickable(enabled = false) {},
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = goldAccent)
                        Spacer(modifier = Modifier.height(16.dp))
                        // When both conditions hold, the sources message wins over the
                        // data-loading message.
                        Text(
                            text = if (showSourcesOverlay) "جاري جلب أفضل سيرفرات التشغيل..." else "جاري تحميل البيانات...",
                            color = textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // Download sheet
            val downloadEpisode = pendingEpisodeDownload
            // Read into vals once per composition so the title and the enqueue lambda below use
            // the same episode and season pair.
            val downloadSeason = pendingSeasonDownload
            // Joins the series title, season name and episode title with " - ". If either the
            // season or the episode is null, as before the first download tap, only the series
            // title is used.
            val downloadTitle = if (downloadEpisode != null && downloadSeason != null) {
                series.title + " - " + downloadSeason.name + " - " + downloadEpisode.title
            } else {
                series.title
            }
            // Called on every composition with showDownloadDialog as its first argument, and with
            // the links and busy flag from the states the fetch is given. On a pick, enqueue
            // receives the stored TMDB id as a string, the "tv" type, the season and episode
            // orderIndex (null when none was captured), the episode title, the chosen source and
            // the subtitle choice.
            DownloadBottomSheet(
                showDownloadDialog,
                { showDownloadDialog = false },
                downloadTitle,
                series.logoUrl,
                downloadResults,
                resolvingDownloads,
                { source, withSubtitles ->
                    LiaDownloadManager.enqueue(
                        context,
                        downloadTmdbIdState.value.toString(),
                        series.title,
                        series.logoUrl,
                        series.backdropUrl,
                        "tv",
                        downloadSeason?.orderIndex,
                        downloadEpisode?.orderIndex,
                        downloadEpisode?.title,
                        source,
                        withSubtitles
                    )
                    // The toast names the same downloadTitle shown in the sheet.
                    Toast.makeText(context, "بدأ تنزيل " + downloadTitle + " في الخلفية", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/**
 * A fixed 120 by 200dp card. The 145dp poster box leaves 55dp for the title and year, and
 * SpaceBetween pins them to the top and bottom of that space inside the 6dp padding.
 */
@Composable
private fun SeriesPosterCard(media: TMDBMedia, onClick: () -> Unit) {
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
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = Color.Black.copy(alpha = 0.75f)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.GoldAccent
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Locale.US keeps a dot as the decimal mark whatever the device locale;
                        // for example, a rating of 7.46 shows "7.5".
                        Text(
                            text = String.format(Locale.US, "%.1f", media.rating),
                            color = AppColors.GoldAccent,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // fillMaxSize here takes only the height left below the 145dp poster box in the parent
            // Column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = media.displayName,
                    color = AppColors.TextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = media.releaseYear,
                    color = AppColors.TextMuted,
                    fontSize = 11.sp
                )
            }
        }
    }
}
