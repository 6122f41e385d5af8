/*
 * Draws the home page from HomeViewModel's state flows and the watch-history flow: a dismissible
 * notice, an auto-advancing hero pager, a continue-watching row, and one horizontal poster row per
 * section. While no sections are held, a spinner or an error view with retry replaces the page;
 * once sections exist, a reload shows only a thin bar over the list. Navigation is left to the
 * caller: cards and buttons pass their TMDBMedia to onMediaClick, and "view all" passes the
 * section's key and title to onSectionClick. Removing a history entry goes through itemToRemove
 * and a confirm dialog before WatchHistoryRepository is changed.
 */
package com.quavelio.home

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.rounded.Campaign
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import com.quavelio.user.WatchHistoryItem
import com.quavelio.user.WatchHistoryRepository
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * A reload needs a new value of refreshTrigger, because the effect below is keyed on it; passing
 * the same number again does nothing.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onMediaClick: (TMDBMedia) -> Unit,
    onSectionClick: (String, String) -> Unit,
    refreshTrigger: Int
) {
    // Each collectAsState recomposes the screen when its flow emits.
    val hero by viewModel.heroItems.collectAsState()
    val sections by viewModel.sections.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val err by viewModel.error.collectAsState()
    val notice by viewModel.notice.collectAsState()
    // History is read from the repository directly rather than through the view model, so a
    // removal updates the row without a reload.
    val history by WatchHistoryRepository.historyFlow.collectAsState()
    // Set by a long press or the close button of a continue-watching card; the dialog below
    // watches it.
    val itemToRemove = remember { mutableStateOf<WatchHistoryItem?>(null) }
    // Kept here so the refresh effect can scroll it; the LazyColumn below uses the same state.
    val listState = rememberLazyListState()
    // Re-tapping the home tab bumps refreshTrigger: reload and go back to the top.
    LaunchedEffect(refreshTrigger) {
        // Scrolls only when onRefreshTrigger returns true and the list is not already at its first
        // item; scrollToItem jumps without animation.
        if (viewModel.onRefreshTrigger(refreshTrigger) && listState.firstVisibleItemIndex > 0) listState.scrollToItem(0)
    }
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // The loading check comes before the error check, so during a retry after an error the
        // spinner replaces the old message.
        when {
            // The spinner and the error view replace the page only while nothing is held.
            sections.isEmpty() && loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(36.dp), color = AppColors.playRed)
            // err is a delegated property and can't be smart-cast, which is why the fallback is
            // needed; this branch is reached only with err non-null.
            sections.isEmpty() && err != null -> HomeErrorView(err ?: "") { viewModel.refresh() }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 96.dp)
            ) {
                // Fixed keys let the list keep scroll position and item state when the notice,
                // hero or history item appears or disappears above the sections.
                notice?.let { text -> item(key = "notice") { NoticeBanner(text) { viewModel.dismissNotice() } } }
                // Left out when the list is empty, so the pager never gets zero pages.
                if (hero.isNotEmpty()) item(key = "hero") { HeroPager(hero, onMediaClick) }
                // itemToRemove is passed down so a card can open the dialog that is declared at
                // the end of this function.
                if (history.isNotEmpty()) item(key = "continue_watching") { ContinueWatchingRow(history, onMediaClick, itemToRemove) }
                // Section keys must be unique and must differ from "notice", "hero" and
                // "continue_watching", because a lazy list rejects a key used twice.
                items(sections, key = { it.key }) { s -> HomeSectionRow(s, onMediaClick, onSectionClick) }
            }
        }
        // Shown only for reloads while content is on screen; the first load uses the centred
        // spinner instead.
        if (loading && sections.isNotEmpty()) {
            // The transparent track leaves only the moving indicator over the top edge of the
            // list.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().height(2.dp).align(Alignment.TopCenter), color = AppColors.playRed, trackColor = Color.Transparent)
        }
    }
    // Declared outside the Box so it can show in any branch; outside tap, cancel and confirm all
    // close it by clearing itemToRemove, and confirm first removes the entry by its media id.
    itemToRemove.value?.let { item ->
        AlertDialog(
            onDismissRequest = { itemToRemove.value = null },
            icon = {
                Box(Modifier.size(28.dp).clip(CircleShape).background(AppColors.playRed), contentAlignment = Alignment.Center) {
                    // The icon has no text beside it, so this description is what accessibility
                    // services read.
                    Icon(Icons.Filled.Close, contentDescription = "\u0625\u0632\u0627\u0644\u0629", modifier = Modifier.size(14.dp), tint = Color.White)
                }
            },
            title = { Text(stringResource(R.string.remove_from_continue_watching), color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) },
            text = { Text(item.media.displayName, color = AppColors.textSecondary) },
            confirmButton = {
                TextButton(onClick = {
                    WatchHistoryRepository.removeFromHistory(item.media.id)
                    itemToRemove.value = null
                }) { Text(stringResource(R.string.remove), color = AppColors.playRed, fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = {
                TextButton(onClick = { itemToRemove.value = null }) { Text(stringResource(R.string.cancel), color = AppColors.textPrimary) }
            },
            containerColor = AppColors.surfaceElevated
        )
    }
}

/**
 * The banner does not hide itself; onDismiss must clear the notice in the view model, which
 * removes the "notice" item from the list.
 */
@Composable
private fun NoticeBanner(text: String, onDismiss: () -> Unit) {
    // The outer padding comes before clip and background, so the margin stays outside the card;
    // the end side has no inner padding because the close button supplies its own 32 dp area.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(12.dp))
            .background(AppColors.surfaceElevated).border(1.dp, AppColors.goldAccent.copy(0.5f), RoundedCornerShape(12.dp))
            .padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative, so it has no content description.
        Icon(Icons.Rounded.Campaign, contentDescription = null, tint = AppColors.goldAccent, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all the width left after the icon and the close button, so a
        // long notice wraps instead of pushing the button out.
        Text(text, color = AppColors.textPrimary, fontSize = 13.sp, modifier = Modifier.weight(1f))
        IconButton(onClick = onDismiss, modifier = Modifier.size(32.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "\u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0647", modifier = Modifier.size(16.dp), tint = Color.Gray)
        }
    }
}

/**
 * Shows one full-width page per item, with position dots over the bottom edge.
 */
@Composable
private fun HeroPager(items: List<TMDBMedia>, onMediaClick: (TMDBMedia) -> Unit) {
    // The page count is a lambda reading items.size, so the pager follows changes in the list's
    // length.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Remembered so the same easing is reused across recompositions; it is used only for the
    // automatic advance.
    val cinematicEasing = remember { CubicBezierEasing(0.22f, 1f, 0.36f, 1f) }
    // Advance every 6 s, wrapping to the first page; a page the user is dragging is left alone.
    LaunchedEffect(pagerState, items.size) {
        // With zero or one item there is nothing to cycle, so the loop never starts.
        if (items.size < 2) return@LaunchedEffect
        // Runs until the effect is cancelled, which happens when the pager leaves composition or
        // items.size changes.
        while (true) {
            // With 5 items on page 4, the next target is (4 + 1) % 5 = 0, back to the first page.
            delay(6_000)
            // A skipped turn still waits the full 6 s again before the next try.
            if (!pagerState.isScrollInProgress) animateHeroPage(pagerState, (pagerState.currentPage + 1) % items.size, cinematicEasing)
        }
    }
    Box(Modifier.fillMaxWidth().height(260.dp)) {
        // Pages are keyed by media id, so the ids within items must be unique.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { items[it].id }) { page ->
            HeroPage(items[page], onMediaClick)
        }
        Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            // One dot per item, so many items give a long row of dots.
            repeat(items.size) { i ->
                val on = i == pagerState.currentPage
                // The current page gets a 16 dp red pill and the others 6 dp dimmed dots.
                Box(Modifier.height(6.dp).width(if (on) 16.dp else 6.dp).clip(CircleShape).background(if (on) AppColors.playRed else AppColors.textSecondary.copy(0.4f)))
            }
        }
    }
}

@Composable
private fun HeroPage(media: TMDBMedia, onMediaClick: (TMDBMedia) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Falls back to the poster path, but either path is requested at the backdrop size; with
        // both null the model is null and only the gradient shows.
        AsyncImage(model = TMDBRepository.getBackdropUrl(media.backdropPath ?: media.posterPath), contentDescription = media.displayName, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // Fades the image into the page background, so the title and buttons stay readable in both
        // themes.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.background.copy(0.6f), AppColors.background))))
        Column(Modifier.align(Alignment.BottomStart).padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
            Text(media.displayName, color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Star, null, tint = AppColors.goldAccent, modifier = Modifier.size(12.dp))
                Spacer(Modifier.width(3.dp))
                // Locale.US keeps the format independent of the default locale, which LocaleUtils
                // sets to Arabic; a rating of 7.46 shows as "7.5".
                Text(String.format(Locale.US, "%.1f", media.rating), color = AppColors.goldAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))
                // releaseYear can be empty, which leaves only the gap after the rating.
                Text(media.releaseYear, color = AppColors.textSecondary, fontSize = 12.sp)
            }
            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both buttons call onMediaClick with the same media; here play and details differ
                // only in look.
                Button(
                    onClick = { onMediaClick(media) },
                    modifier = Modifier.height(38.dp).tvFocusGlow(RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed, contentColor = Color.White)
                ) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(R.string.play_now), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                // A glass fill with a thin border marks this as the secondary action beside the
                // red one.
                Button(
                    onClick = { onMediaClick(media) },
                    modifier = Modifier.height(38.dp).tvFocusGlow(RoundedCornerShape(10.dp)),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(horizontal = 14.dp),
                    border = BorderStroke(0.8.dp, AppColors.borderLight),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.surfaceGlass)
                ) {
                    Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(15.dp), tint = AppColors.textPrimary)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(R.string.details), color = AppColors.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Draws a red bar and then the title; both the continue-watching row and the section rows use it,
 * so their headings match.
 */
@Composable
private fun SectionTitle(title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.width(4.dp).height(18.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
        Spacer(Modifier.width(8.dp))
        Text(title, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Shows the history as a horizontal row of cards; each card gets the shared itemToRemove so it can
 * start a removal.
 */
@Composable
private fun ContinueWatchingRow(history: List<WatchHistoryItem>, onMediaClick: (TMDBMedia) -> Unit, itemToRemove: MutableState<WatchHistoryItem?>) {
    Column(Modifier.fillMaxWidth().padding(top = 14.dp)) {
        Box(Modifier.padding(horizontal = 16.dp)) { SectionTitle("متابعة المشاهدة") }
        Spacer(Modifier.height(8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Cards are laid out by index into history; the key comes from
            // ContinueWatchingKeyLambda given the selector on the media id, and the content type
            // from ContinueWatchingContentTypeLambda, both over the same list.
            items(
                history.size,
                key = ContinueWatchingKeyLambda({ it.media.id }, history),
                contentType = ContinueWatchingContentTypeLambda(ContinueWatchingKeyDefault, history)
            ) { index -> ContinueWatchingItemContent(history, index, onMediaClick, itemToRemove) }
        }
    }
}

/**
 * A section heading with "view all", then its posters in one horizontal row.
 */
@Composable
private fun HomeSectionRow(section: HomeSection, onMediaClick: (TMDBMedia) -> Unit, onSectionClick: (String, String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(top = 14.dp)) {
        // A heading node, so the title and its "view all" sit together for accessibility services.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics { heading() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle(section.title)
            // "View all" passes the section's key and title, and the caller opens the full list
            // from them.
            Surface(
                onClick = { onSectionClick(section.key, section.title) },
                modifier = Modifier.tvFocusGlow(RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                color = Color.Transparent
            ) {
                Row(Modifier.padding(horizontal = 10.dp, vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.view_all), color = AppColors.goldAccent, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.width(4.dp))
                    // Carries the same label as the text beside it, so the arrow is read as part
                    // of the "view all" action.
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.view_all), modifier = Modifier.size(16.dp), tint = AppColors.goldAccent)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keyed by media id, so one section cannot list the same title twice.
            items(section.items, key = { it.id }) { m -> HomePosterCard(m) { onMediaClick(m) } }
        }
    }
}

/**
 * A 110 dp wide poster card; with aspect ratio 0.67 the poster is about 164 dp tall (110 / 0.67).
 */
@Composable
private fun HomePosterCard(media: TMDBMedia, onClick: () -> Unit) {
    // The whole column, poster and title together, is one click target.
    Column(Modifier.width(110.dp).tvFocusGlow(RoundedCornerShape(12.dp)).clickable(onClick = onClick)) {
        // darkBackground fills the frame while the image loads, or when posterPath is null and
        // getPosterUrl gives no URL.
        Box(Modifier.fillMaxWidth().aspectRatio(0.67f).clip(RoundedCornerShape(12.dp)).background(AppColors.darkBackground)) {
            AsyncImage(model = TMDBRepository.getPosterUrl(media.posterPath), contentDescription = media.displayName, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Surface(Modifier.align(Alignment.TopStart).padding(5.dp), shape = RoundedCornerShape(6.dp), color = Color.Black.copy(0.75f)) {
                Row(Modifier.padding(horizontal = 5.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Uses the same Locale.US one-decimal format as the hero page, so both show
                    // the same rating text.
                    Text(String.format(Locale.US, "%.1f", media.rating), color = AppColors.goldAccent, fontSize = 10.5.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(2.dp)); Icon(Icons.Default.Star, null, tint = AppColors.goldAccent, modifier = Modifier.size(10.dp))
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // One line with an ellipsis keeps every card the same height within the row.
        Text(media.displayName, color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(horizontal = 2.dp))
    }
}

/**
 * Has no state of its own; HomeScreen keeps showing it until sections arrive, loading turns true,
 * or err clears.
 */
@Composable
private fun HomeErrorView(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The message is shown exactly as the view model's error text.
        Text(message, color = AppColors.textPrimary, textAlign = TextAlign.Center, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(24.dp))
        // onRetry is the view model's refresh; this button is the only way out of the error state
        // on this screen.
        Button(
            onClick = onRetry,
            modifier = Modifier.height(48.dp).tvFocusGlow(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.playRed)
        ) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.retry), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
