/*
 * Builds the movies browsing screen: a header bar, a row of tab pills, a row of genre chips, and a
 * paged poster grid fed by VODViewModel flows. MoviesScreen collects the tab, genre, movie list,
 * loading and error state from the view model, and the watch history from WatchHistoryRepository.
 * It chooses between a shimmer skeleton, an error view with retry, or the grid. Scroll position
 * drives paging: isNearGridEnd is watched through derived state, and loadMovies is called when the
 * grid nears its end. MovieGridCard draws each poster with a rating pill, a quality badge and,
 * when history has progress, a progress bar.
 */
package com.quavelio.vod

import android.content.Intent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.SectionStatus
import com.quavelio.core.SyncData
import com.quavelio.core.TMDBGenre
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.home.QualityBadgeView
import com.quavelio.home.QualityBadges
import com.quavelio.home.SectionMaintenanceView
import com.quavelio.home.tvFocusGlow
import com.quavelio.user.SearchActivity
import com.quavelio.user.WatchHistoryItem
import com.quavelio.user.WatchHistoryRepository
import java.util.Locale

@Composable
fun MoviesScreen(
    viewModel: VODViewModel,
    onMovieClick: (TMDBMedia) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When the movies section is set to maintenance, the maintenance view replaces the whole
    // screen, and the return happens before any view model flow is collected.
    val moviesConfig = SyncData.appConfig.moviesConfig
    if (moviesConfig.resolveStatusEnum() == SectionStatus.MAINTENANCE) {
        SectionMaintenanceView(
            stringResource(R.string.movies_maintenance),
            moviesConfig.maintenanceMessage
        )
        return
    }
    val tab by viewModel.selectedTab.collectAsState()
    val genres by viewModel.genres.collectAsState()
    val gid by viewModel.selectedGenreId.collectAsState()
    val movies by viewModel.movies.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val err by viewModel.movieError.collectAsState()
    val history by WatchHistoryRepository.historyFlow.collectAsState()
    // Maps media id to its history entry so each card's lookup is cheap; it is rebuilt only when
    // the history list changes, and when two entries share an id, associateBy keeps the later one.
    val byId = remember(history) { history.associateBy { it.media.id } }
    val gridState = rememberLazyGridState()
    // Jump back to the top whenever the tab or genre filter changes
    LaunchedEffect(tab, gid) { if (gridState.firstVisibleItemIndex > 0) gridState.scrollToItem(0) }
    // derivedStateOf makes the effect below react only when the near-end boolean flips, not on
    // every scroll frame.
    val nearEnd = remember { derivedStateOf { isNearGridEnd(gridState) } }
    // Load the next page once the grid is scrolled close to its end
    LaunchedEffect(nearEnd.value) {
        // The effect is keyed only on the flag, so it reads loading as it stands at the moment the
        // flag flips; if the flag stays true after a load finishes, this effect does not run again
        // until the flag turns false and true once more.
        if (nearEnd.value && !loading) viewModel.loadMovies()
    }
    Column(modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.width(4.dp).height(20.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
                Spacer(Modifier.width(8.dp)); Text(stringResource(R.string.movies_title), color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            // Sits between the title group and the action buttons; SpaceBetween in the parent row
            // spreads the three children across the width.
            Image(
                painter = painterResource(R.drawable.ic_logo_horizontal),
                contentDescription = "Nova Stream",
                modifier = Modifier.height(28.dp).width(110.dp),
                contentScale = ContentScale.Fit
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                SearchButton()
                Spacer(Modifier.width(8.dp))
                Surface(
                    onClick = onBack,
                    modifier = Modifier.size(36.dp).tvFocusGlow(CircleShape),
                    shape = CircleShape,
                    color = AppColors.surfaceElevated,
                    border = BorderStroke(0.8.dp, AppColors.borderLight)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.textPrimary, modifier = Modifier.size(18.dp))
                    }
                }
            }
        }
        // Tab and genre choices go straight to the view model, and the resulting flow changes
        // recompose this screen and trigger the scroll-to-top effect above.
        MovieTabs(tab) { viewModel.selectTab(it) }
        Spacer(Modifier.height(6.dp))
        GenreChips(genres, gid) { viewModel.selectGenre(it) }
        Spacer(Modifier.height(6.dp))
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // Order matters: with no movies, an active load shows the skeleton even when an error
            // is also set, and the error view appears only when not loading; an empty list with no
            // load and no error falls through to an empty grid.
            when {
                movies.isEmpty() && loading -> MovieGridShimmerSkeleton()
                // Retry asks for a reset load, so paging starts over rather than appending.
                movies.isEmpty() && err != null -> MovieErrorView(err ?: stringResource(R.string.error_loading_movies)) { viewModel.loadMovies(reset = true) }
                else -> LazyVerticalGrid(
                    columns = GridCells.Adaptive(100.dp),
                    modifier = Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keys by media id so the grid keeps item identity across appended pages; each
                    // card gets its matching history entry, or null.
                    items(movies, key = { it.id }) { m -> MovieGridCard(m, { onMovieClick(m) }, watchHistoryItem = byId[m.id]) }
                    // Once movies are showing, a later page load adds a full-width spinner row
                    // under the grid instead of replacing it with the skeleton.
                    if (loading && movies.isNotEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(modifier = Modifier.size(28.dp), color = AppColors.playRed)
                            }
                        }
                    }
                }
            }
        }
    }
}
/**
 * Reports true when the last visible index is within six items of the end. For example, with 40
 * items it turns true once index 34 is visible. With 3 items, the threshold is -3, so any visible
 * item counts. An empty grid gives false because n is zero.
 */
private fun isNearGridEnd(s: LazyGridState): Boolean {
    // When nothing is laid out yet, the last index falls back to 0.
    val n = s.layoutInfo.totalItemsCount; val last = s.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    return n > 0 && last >= n - 6
}
@Composable
fun MovieTabs(selected: VODViewModel.MovieTab, onSelect: (VODViewModel.MovieTab) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // One pill per tab enum entry, in declaration order, labelled with the raw enum name.
        items(VODViewModel.MovieTab.entries.toTypedArray()) { t ->
            val on = t == selected; var foc by remember { mutableStateOf(false) }
            // Selected styling takes priority over focus styling for background, border and text
            // colour alike.
            val bg = when { on -> AppColors.primaryGold; foc -> AppColors.surfaceElevated; else -> AppColors.surfaceDark }
            val bd = when { on -> AppColors.primaryGold; foc -> AppColors.goldAccent; else -> AppColors.borderLight }
            val tc = when { on -> Color.Black; foc -> AppColors.textPrimary; else -> AppColors.textSecondary }
            // clickable is applied after the clip and border, so the touch area follows the
            // rounded pill; the padding comes last, so it only insets the label.
            Box(Modifier.tvFocusGlow(RoundedCornerShape(20.dp), onFocusChanged = { foc = it }).height(32.dp).clip(RoundedCornerShape(20.dp)).background(bg).border(1.dp, bd, RoundedCornerShape(20.dp)).clickable { onSelect(t) }.padding(horizontal = 13.dp, vertical = 5.dp), contentAlignment = Alignment.Center) { Text(t.name, color = tc, fontSize = 12.sp, fontWeight = if (on || foc) FontWeight.Bold else FontWeight.Medium) }
        }
    }
}
@Composable
fun GenreChips(genres: List<TMDBGenre>, selectedGenreId: Int?, onSelect: (Int?) -> Unit) {
    val gs = rememberLazyListState()
    // The "all genres" chip sits at index 0, so genre chips are shifted by one
    LaunchedEffect(selectedGenreId, genres) {
        // A null id means the all-genres chip, so the row returns to the start; an id missing from
        // the current list leaves the scroll position unchanged.
        if (selectedGenreId != null) {
            val i = genres.indexOfFirst { it.id == selectedGenreId }
            if (i >= 0) gs.scrollToItem((i + 1).coerceAtLeast(0))
        } else gs.scrollToItem(0)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = gs,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        item { GenreChip(stringResource(R.string.all_genres), selectedGenreId == null) { onSelect(null) } }
        // Keys combine the genre id with its position, so duplicate ids in the list still give
        // unique keys.
        itemsIndexed(genres, { i, g -> "${g.id}_$i" }) { _, g -> GenreChip(g.name, selectedGenreId == g.id) { onSelect(g.id) } }
    }
}
@Composable
fun GenreChip(label: String, selected: Boolean, onClick: () -> Unit) {
    var foc by remember { mutableStateOf(false) }
    // As with the tabs, the selected state wins over focus; a selected chip uses a translucent
    // tint of the accent colour with a solid border and text in the same accent.
    val bg = when { selected -> AppColors.playRed.copy(0.22f); foc -> AppColors.surfaceElevated; else -> AppColors.surfaceDark }
    val bd = when { selected -> AppColors.playRed; foc -> AppColors.textPrimary; else -> AppColors.borderLight }
    val tc = when { selected -> AppColors.playRed; foc -> AppColors.textPrimary; else -> AppColors.textSecondary }
    Surface(
        onClick = onClick,
        modifier = Modifier.height(28.dp).tvFocusGlow(RoundedCornerShape(16.dp), onFocusChanged = { foc = it }),
        shape = RoundedCornerShape(16.dp),
        color = bg,
        border = BorderStroke(1.dp, bd)
    ) {
        Box(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), contentAlignment = Alignment.Center) { Text(label, color = tc, fontSize = 12.sp, fontWeight = if (selected || foc) FontWeight.Bold else FontWeight.Medium) }
    }
}
/** The round top-bar button, in the back button's style, that opens SearchActivity; the series screen has it too. */
@Composable
internal fun SearchButton() {
    val context = LocalContext.current
    Surface(
        onClick = { context.startActivity(Intent(context, SearchActivity::class.java)) },
        modifier = Modifier.size(36.dp).tvFocusGlow(CircleShape),
        shape = CircleShape,
        color = AppColors.surfaceElevated,
        border = BorderStroke(0.8.dp, AppColors.borderLight)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search), tint = AppColors.textPrimary, modifier = Modifier.size(18.dp))
        }
    }
}
@Composable
internal fun MovieErrorView(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.Refresh, null, tint = AppColors.primaryGold, modifier = Modifier.size(56.dp))
        Spacer(Modifier.height(16.dp)); Text(message, color = AppColors.textPrimary, textAlign = TextAlign.Center, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onRetry,
            modifier = Modifier.height(48.dp).tvFocusGlow(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed)
        ) { Text(stringResource(R.string.retry), color = Color.White, fontWeight = FontWeight.Bold) }
    }
}
@Composable
fun MovieGridCard(media: TMDBMedia, onClick: () -> Unit, modifier: Modifier = Modifier, watchHistoryItem: WatchHistoryItem? = null) {
    var isCardFocused by remember { mutableStateOf(false) }
    // The badge is recomputed only when the rating or id changes, not on every recomposition.
    val overlayBadge = remember(media.rating, media.id) { QualityBadges.resolve(media) }
    // Keyed only on media id, so a changed genre string or date for the same id keeps the old
    // subtitle. It takes the first genre from genresString, split on either the Arabic or the
    // Latin comma, and uses a fixed fallback word when that is blank.
    val subtitlePlaceholder = remember(media.id) {
        val genre = media.genresString.split("،", ",").firstOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: "دراما"
        // Items with a TV name or series date get an episode-style line whose count is id mod 15
        // plus 5, so id 23 gives 13 and the count always falls in 5 to 19 for non-negative ids;
        // other items show the release year.
        if (media.tvName != null || media.seriesDate != null) "${(media.id % 15) + 5} حلقات • $genre"
        else "${media.releaseYear} • $genre"
    }
    // The focus callback drives the card's elevation and border below: focused cards get 8dp
    // elevation and a 2dp accent border, and unfocused ones get 2dp elevation and a faint 0.8dp
    // border.
    Column(modifier.fillMaxWidth().tvFocusGlow(RoundedCornerShape(12.dp), onFocusChanged = { isCardFocused = it }).clickable(onClick = onClick)) {
        Card(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.67f),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.darkBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = if (isCardFocused) 8.dp else 2.dp),
            border = BorderStroke(if (isCardFocused) 2.dp else 0.8.dp, if (isCardFocused) AppColors.goldAccent else Color(0x22FFFFFF))
        ) {
            Box(Modifier.fillMaxSize()) {
                AsyncImage(model = TMDBRepository.getPosterUrl(media.posterPath), contentDescription = media.displayName, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Surface(
                    modifier = Modifier.align(Alignment.TopStart).padding(5.dp),
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Black.copy(0.75f)
                ) {
                    Row(Modifier.padding(horizontal = 5.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale, so a rating of 8.44 always shows as 8.4.
                        Text(String.format(Locale.US, "%.1f", media.rating), color = AppColors.goldAccent, fontSize = 10.5.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.width(2.dp)); Icon(Icons.Default.Star, null, tint = AppColors.goldAccent, modifier = Modifier.size(10.dp))
                    }
                }
                QualityBadgeView(overlayBadge, Modifier.align(Alignment.BottomEnd).padding(5.dp))
                // The bar appears only when both duration and progress are positive, which also
                // avoids dividing by zero.
                if (watchHistoryItem != null && watchHistoryItem.durationMs > 0 && watchHistoryItem.progressMs > 0) {
                    // 30,000 ms of 120,000 ms gives 0.25; the lower bound keeps a tiny start
                    // visible as a sliver, and progress past the duration is capped at a full bar.
                    val frac = (watchHistoryItem.progressMs.toFloat() / watchHistoryItem.durationMs).coerceIn(0.01f, 1f)
                    LinearProgressIndicator(progress = { frac }, modifier = Modifier.fillMaxWidth().height(3.5.dp).align(Alignment.BottomCenter), color = AppColors.playRed, trackColor = Color(0x66000000))
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(media.displayName, color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start, maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp))
        Spacer(Modifier.height(2.dp))
        Text(subtitlePlaceholder, color = AppColors.textSecondary, fontSize = 10.5.sp, fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start, maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp))
    }
}
@Composable
private fun MovieGridShimmerSkeleton() {
    val brush = rememberShimmerBrush()
    val shape = RoundedCornerShape(14.dp)
    LazyVerticalGrid(
        columns = GridCells.Adaptive(135.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize()
    ) {
        // A fixed six placeholder tiles, laid out with a wider minimum column and larger spacing
        // than the real grid.
        items(6) {
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.67f).clip(shape).background(brush))
        }
    }
}

@Composable
private fun rememberShimmerBrush(): Brush {
    val colors = listOf(AppColors.surfaceDark, AppColors.surfaceElevated.copy(alpha = 0.8f), AppColors.surfaceDark)
    val transition = rememberInfiniteTransition(label = "movieShimmerSweep")
    // The offset runs from 0 to 1200 px over 1.3 s, then jumps back to 0 and repeats, so the sweep
    // always moves in one direction.
    val translateAnimation = transition.animateFloat(initialValue = 0f, targetValue = 1200f, animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1300, easing = LinearEasing), repeatMode = RepeatMode.Restart), label = "movieShimmerOffset")
    val offset = translateAnimation.value
    // The gradient spans a 600 px diagonal that ends at the current offset. At offset 0 it runs
    // from (-600, -600) to (0, 0), and at 1200 it runs from (600, 600) to (1200, 1200), so the
    // light band slides from top-left to bottom-right.
    return Brush.linearGradient(colors = colors, start = Offset(offset - 600f, offset - 600f), end = Offset(offset, offset))
}
