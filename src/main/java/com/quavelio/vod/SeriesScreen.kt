/*
 * Renders a series browsing screen with a header, a tab strip, genre chips and a paged poster
 * grid, all driven by flows collected from VODViewModel. User choices go back to the view model
 * through selectSeriesTab, selectSeriesGenre and loadSeries. The updated list, loading flag and
 * error return through the same flows and re-render the body. The grid's scroll state is shared by
 * two effects: one resets it to the top when the filter changes, and one requests the next page
 * near the end. While the list is empty, a shimmer skeleton or a retry view stands in for the
 * grid, and a maintenance status replaces the whole screen.
 */
package com.quavelio.vod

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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
import java.util.Locale

/**
 * Entry composable for the series section. It reads six view-model flows once and passes plain
 * values and callbacks down to the stateless children below. Only onMediaClick and onBack leave
 * the screen, and every other interaction is routed into viewModel.
 */
@Composable
fun SeriesScreen(
    viewModel: VODViewModel,
    onMediaClick: (TMDBMedia) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Maintenance check
    val seriesConfig = SyncData.appConfig.seriesConfig
    // The maintenance branch returns before any flow is collected or any grid state is created.
    // While the section is in maintenance, none of the series state is observed.
    if (seriesConfig.resolveStatusEnum() == SectionStatus.MAINTENANCE) {
        SectionMaintenanceView(stringResource(R.string.series_maintenance), seriesConfig.maintenanceMessage)
        return
    }

    // Each collectAsState turns a view-model flow into Compose state. A new emission recomposes
    // only the readers of that value.
    val selectedTab by viewModel.selectedSeriesTab.collectAsState()
    val genres by viewModel.seriesGenres.collectAsState()
    val selectedGenreId by viewModel.selectedSeriesGenreId.collectAsState()
    val seriesList by viewModel.seriesList.collectAsState()
    val isLoading by viewModel.isSeriesLoading.collectAsState()
    val seriesError by viewModel.seriesError.collectAsState()

    // The grid state is created here rather than inside the grid so the load-more check and the
    // scroll-to-top effect can both read and drive it.
    val gridState = rememberLazyGridState()

    // Load-more trigger
    val shouldLoadMore = remember {
        // derivedStateOf recomputes on every layout pass but only publishes a new value when the
        // boolean flips. This keeps the load effect below from restarting on each scroll frame.
        derivedStateOf {
            val totalItems = gridState.layoutInfo.totalItemsCount
            // With nothing laid out yet the index falls back to 0. The totalItems > 0 guard then
            // keeps an empty grid from asking for more.
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Fires once the last visible cell is within six of the end. For example, with 20
            // items, index 14 gives 14 >= 14, which is true, while index 13 is false. The count
            // includes the footer cell when it is shown.
            totalItems > 0 && lastVisibleItem >= totalItems - 6
        }
    }

    // Jump back to the top whenever the tab or genre filter changes
    LaunchedEffect(selectedTab, selectedGenreId) {
        // The effect also runs on first composition, where this check makes it a no-op at index 0.
        if (gridState.firstVisibleItemIndex > 0) {
            gridState.scrollToItem(0)
        }
    }

    // Keyed on the boolean itself, so the effect runs only when it changes. While the flag stays
    // true, finishing a page does not on its own relaunch this block.
    LaunchedEffect(shouldLoadMore.value) {
        // The isLoading check avoids a second concurrent request when the threshold is crossed
        // while a page is still arriving.
        if (shouldLoadMore.value && !isLoading) {
            viewModel.loadSeries()
        }
    }

    // Caller modifiers are applied first so that fillMaxSize and the background colour extend
    // whatever size or padding the host passes in.
    Column(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween on the parent pushes this title group, the logo and the action group to
            // the start, centre and end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The small rounded bar is a decorative accent drawn beside the title.
                Box(modifier = Modifier.width(4.dp).height(20.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.series_title), fontSize = 22.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
            }

            Image(
                painter = painterResource(R.drawable.ic_logo_horizontal),
                contentDescription = "Acme Player",
                modifier = Modifier.height(28.dp).width(110.dp),
                contentScale = ContentScale.Fit,
            )

            // The back button is a circular Surface so it gets its own click handling and the
            // shared tvFocusGlow outline.
            Row(verticalAlignment = Alignment.CenterVertically) {
                SearchButton()
                Spacer(Modifier.width(8.dp))
                Surface(
                    onClick = onBack,
                    modifier = Modifier.size(36.dp).tvFocusGlow(CircleShape),
                    shape = CircleShape,
                    color = AppColors.surfaceElevated,
                    border = BorderStroke(0.8.dp, AppColors.borderLight),
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = AppColors.textPrimary,
                        )
                    }
                }
            }
        }

        // Tabs
        SeriesTabs(selectedTab = selectedTab, onSelect = { viewModel.selectSeriesTab(it) })

        Spacer(Modifier.height(6.dp))

        // Genre chips
        SeriesGenreChips(genres = genres, selectedGenreId = selectedGenreId, onSelect = { viewModel.selectSeriesGenre(it) })

        Spacer(Modifier.height(6.dp))

        // weight(1f) gives the body all height left after the header, tabs and chips, so the grid
        // scrolls inside it instead of pushing the header off screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The branches are ordered so an empty list prefers the skeleton over the error while
            // loading. A non-empty list always shows the grid even if an error is set. An empty
            // list with no load in progress and no error falls through to an empty grid.
            when {
                seriesList.isEmpty() && isLoading -> SeriesGridShimmerSkeleton()
                // seriesError is a delegated property, so the elvis supplies a non-null String for
                // the error view. The fallback resource text is used if the value reads as null.
                seriesList.isEmpty() && seriesError != null -> SeriesErrorView(
                    error = seriesError ?: stringResource(R.string.error_loading_series),
                    onRetry = { viewModel.loadSeries(true) },
                )
                else -> {
                    // Adaptive(100.dp) fits as many columns as at least 100dp each allow, so the
                    // column count follows the screen width.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(100.dp),
                        modifier = Modifier.fillMaxSize(),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // The key joins id and position, which keeps keys unique even if the same
                        // series appears twice in the list.
                        itemsIndexed(seriesList, key = { index, media -> "${media.id}_$index" }) { _, media ->
                            SeriesGridCard(media = media, onClick = { onMediaClick(media) })
                        }
                        // Full-width footer while the next page is loading
                        if (isLoading && seriesList.isNotEmpty()) {
                            // maxLineSpan makes the spinner cell occupy a whole row whatever the
                            // current column count.
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator(modifier = Modifier.size(28.dp), color = AppColors.playRed)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one chip per SeriesTab entry in declaration order and reports taps through onSelect.
 * Selection is not stored here; the highlight follows the selectedTab the caller passes.
 */
@Composable
fun SeriesTabs(selectedTab: VODViewModel.SeriesTab, onSelect: (VODViewModel.SeriesTab) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(VODViewModel.SeriesTab.entries.toTypedArray()) { tab ->
            var isFocused by remember { mutableStateOf(false) }
            // Styling priority is active, then focused, then default. An active tab keeps its red
            // styling even while focused.
            val isActive = tab == selectedTab
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isActive) AppColors.playRed.copy(alpha = 0.22f) else if (isFocused) AppColors.surfaceElevated else AppColors.surfaceDark)
                    .border(1.dp, if (isActive) AppColors.playRed else if (isFocused) AppColors.textPrimary else AppColors.borderLight, RoundedCornerShape(16.dp))
                    .onFocusChanged { isFocused = it.isFocused }
                    .clickable { onSelect(tab) },
            ) {
                // The label is the tab's rawValue shown as is, with no string-resource lookup.
                Text(
                    tab.rawValue, fontSize = 12.sp,
                    fontWeight = if (isFocused || isActive) FontWeight.Bold else FontWeight.Normal,
                    color = if (isActive) AppColors.playRed else if (isFocused) AppColors.textPrimary else AppColors.textSecondary,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * Shows an "All" chip followed by one chip per genre, with null meaning no genre filter. The list
 * scrolls itself so the selected chip is brought into view.
 */
@Composable
fun SeriesGenreChips(genres: List<TMDBGenre>, selectedGenreId: Int?, onSelect: (Int?) -> Unit) {
    val listState = rememberLazyListState()
    // Keying on genres as well as the selection re-runs the scroll when the genre list arrives
    // after a selection was already made.
    LaunchedEffect(selectedGenreId, genres) {
        if (selectedGenreId == null) {
            listState.animateScrollToItem(0)
        } else {
            // The list index is shifted by one because the "All" chip occupies slot 0. A genre at
            // index 2 is scrolled to item 3. An id not found in the list leaves the scroll
            // position unchanged.
            val idx = genres.indexOfFirst { it.id == selectedGenreId }
            if (idx >= 0) listState.animateScrollToItem(maxOf(idx + 1, 0)) // +1 for the "all" chip
        }
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // "All" chip
        item {
            SeriesGenreChip(label = stringResource(R.string.all_genres), isSelected = selectedGenreId == null, onClick = { onSelect(null) })
        }
        // As in the grid, id plus index keeps keys unique if a genre id repeats.
        itemsIndexed(genres, key = { index, genre -> "${genre.id}_$index" }) { _, genre ->
            SeriesGenreChip(label = genre.name, isSelected = selectedGenreId == genre.id, onClick = { onSelect(genre.id) })
        }
    }
}

/**
 * A single pill-shaped filter chip. Focus is tracked locally through tvFocusGlow's callback and
 * only changes colours and weight. Selection comes from the caller.
 */
@Composable
fun SeriesGenreChip(label: String, isSelected: Boolean, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = Modifier.height(28.dp).tvFocusGlow(RoundedCornerShape(16.dp), onFocusChanged = { isFocused = it }),
        shape = RoundedCornerShape(16.dp),
        color = if (isSelected) AppColors.playRed.copy(alpha = 0.22f) else if (isFocused) AppColors.surfaceElevated else AppColors.surfaceDark,
        border = BorderStroke(1.dp, if (isSelected) AppColors.playRed else if (isFocused) AppColors.textPrimary else AppColors.borderLight),
    ) {
        Box(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), contentAlignment = Alignment.Center) {
            Text(
                label,
                color = if (isSelected) AppColors.playRed else if (isFocused) AppColors.textPrimary else AppColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = if (!isSelected && !isFocused) FontWeight.Normal else FontWeight.Bold,
            )
        }
    }
}

/**
 * Poster card for one series: a cropped poster with rating and quality badges, then a title and a
 * generated subtitle line. Focus enlarges the shadow and switches the border to the gold accent.
 */
@Composable
fun SeriesGridCard(media: TMDBMedia, onClick: () -> Unit, modifier: Modifier = Modifier) {
    var isFocused by remember { mutableStateOf(false) }
    // Keyed on media.id, so the badge is resolved once per series. A new TMDBMedia with the same
    // id reuses the earlier result.
    val qualityBadge = remember(media.id) { QualityBadges.resolve(media) }
    // Placeholder season/episode line derived from the id, plus the first genre
    val subtitle = remember(media.id) {
        // Splits on both the Arabic and the Latin comma and takes only the first piece. "Drama,
        // Crime" gives "Drama". An empty string, or one starting with a comma, yields an empty
        // first piece and falls back to the fixed Arabic default.
        val genre = media.genresString.split("،", ",").firstOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: "دراما"
        // Maps any non-negative id into 5..19. For example, id 21 gives 21 % 15 + 5 = 11.
        val episodes = (media.id % 15) + 5
        val remainder = media.id % 4
        // For non-negative ids the condition holds only when remainder is 1, which gives the short
        // episodes-and-genre form. Id 21 takes that branch. Id 22 has remainder 2 and gets the
        // season form with season 22 % 5 + 1 = 3.
        if (remainder != 0 && remainder <= 1) "$episodes حلقات • $genre" else "الموسم ${(media.id % 5) + 1} • $episodes حلقات • $genre"
    }

    // The focus glow and click are on the whole column, so the title lines share the card's focus
    // target.
    Column(
        modifier = modifier.fillMaxWidth()
            .tvFocusGlow(RoundedCornerShape(12.dp), onFocusChanged = { isFocused = it }).clickable(onClick = onClick),
    ) {
        // An aspect ratio of 0.67 sets the height from the cell width, so posters keep the same
        // proportions in every column width.
        Card(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.67f),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.darkBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = if (isFocused) 8.dp else 2.dp),
            border = BorderStroke(if (isFocused) 2.dp else 0.8.dp, if (isFocused) AppColors.goldAccent else Color(0x22FFFFFF)),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                AsyncImage(
                    model = TMDBRepository.getPosterUrl(media.posterPath),
                    contentDescription = media.displayName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Rating badge
                Surface(
                    modifier = Modifier.align(Alignment.TopStart).padding(5.dp),
                    shape = RoundedCornerShape(6.dp),
                    color = Color.Black.copy(alpha = 0.75f),
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Locale.US fixes the decimal separator as a dot regardless of device
                        // locale. A rating of 8.0 is shown as "8.0".
                        Text(
                            "%.1f".format(Locale.US, media.rating),
                            color = AppColors.goldAccent,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(2.dp))
                        Icon(Icons.Default.Star, contentDescription = null, modifier = Modifier.size(10.dp), tint = AppColors.goldAccent)
                    }
                }
                // Quality badge
                QualityBadgeView(qualityBadge, Modifier.align(Alignment.BottomEnd).padding(5.dp))
            }
        }
        Spacer(Modifier.height(6.dp))
        // Both text lines are limited to one line with an ellipsis so every card in a row keeps
        // the same height.
        Text(media.displayName, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary, textAlign = TextAlign.Start, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp))
        Spacer(Modifier.height(2.dp))
        Text(subtitle, fontSize = 10.5.sp, fontWeight = FontWeight.Medium, color = AppColors.textSecondary, textAlign = TextAlign.Start, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp))
    }
}

/**
 * Placeholder grid shown while the first page loads. It draws ten fixed cells and disables
 * scrolling, since there is no real content behind them.
 */
@Composable
private fun SeriesGridShimmerSkeleton() {
    val brush = rememberShimmerBrush()
    // The column width and spacing here are set independently of the real grid's 100dp cells.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(135.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        userScrollEnabled = false,
    ) {
        // Every cell paints with the same animated brush, so all placeholders pulse together.
        items(10) {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(0.67f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(brush),
            )
        }
    }
}

/**
 * Full-height error state with a warning icon, the message and a retry button. The screen wires
 * retry to loadSeries(true).
 */
@Composable
private fun SeriesErrorView(error: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Default.Warning, contentDescription = null, modifier = Modifier.size(56.dp), tint = AppColors.primaryGold)
        Spacer(Modifier.height(16.dp))
        Text(error, fontSize = 15.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // tvFocusGlow gives the button the same focus outline as the other controls on this
        // screen.
        Button(
            onClick = onRetry,
            modifier = Modifier.height(48.dp).tvFocusGlow(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed),
        ) {
            Text(
                stringResource(R.string.retry), fontSize = 13.sp, fontWeight = FontWeight.Bold,
                color = Color.White,
            )
        }
    }
}

// Diagonal gradient that sweeps across the placeholders in a loop
@Composable
private fun rememberShimmerBrush(): Brush {
    // The highlight sits in the middle of the colour list, so a lighter band is drawn between two
    // dark edges.
    val shimmerColors = listOf(
        AppColors.surfaceDark,
        AppColors.surfaceElevated.copy(alpha = 0.8f),
        AppColors.surfaceDark,
    )
    val transition = rememberInfiniteTransition(label = "seriesShimmerSweep")
    // The offset moves linearly from 0 to 1200 over 1300 ms and then jumps back to 0, because
    // Restart replays instead of reversing.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1300, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "seriesShimmerOffset",
    )
    // Start and end stay 600 units apart along the diagonal, so a fixed-width band slides toward
    // the bottom-right as the offset grows. At offset 0 it lies above and left of the origin.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(offset - 600f, offset - 600f),
        end = Offset(offset, offset),
    )
}
