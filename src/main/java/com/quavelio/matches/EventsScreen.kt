/*
 * Shows the matches from an EventsViewModel under a titled header. The screen collects the model's
 * three flows (events, loading, error) and picks one of four bodies from them. Whenever the list
 * has entries it is shown, so a refresh that is running or has failed leaves the old matches in
 * place. The spinner, the error view with retry and the empty message appear only for an empty
 * list. Each match becomes a MatchCard that only lays out the Match fields and passes a tap to the
 * caller's onMatchClick.
 */
package com.quavelio.matches

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.home.tvFocusGlow
import com.quavelio.vod.MovieErrorView

@Composable
fun EventsScreen(
    viewModel: EventsViewModel,
    onMatchClick: (Match) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each flow is collected on its own, and a new value in any of the three recomposes the
    // screen. The when below then reads all three together.
    val events by viewModel.events.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val err by viewModel.error.collectAsState()
    // The header row keeps its natural height, and the Box below it takes the rest of the column.
    Column(modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.width(4.dp).height(20.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
            Spacer(Modifier.width(8.dp)); Text(stringResource(R.string.nav_events), color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // weight(1f) gives this box all the height left under the header. The centred spinner and
        // messages therefore sit in the middle of the free area, not the whole screen.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            when {
                // Loading is tested before error. Because refresh clears the error as it starts, a
                // retry swaps the error view for the spinner.
                events.isEmpty() && loading -> CircularProgressIndicator(Modifier.size(28.dp).align(Alignment.Center), color = AppColors.playRed)
                // err is a delegated property, so Kotlin can't smart-cast it after the null check,
                // and the elvis only satisfies the type. Retry calls refresh, which ignores the
                // tap while a load is already running.
                events.isEmpty() && err != null -> MovieErrorView(err ?: "") { viewModel.refresh() }
                // Reached with an empty list, no load running and no error, for example after a
                // load that returned no matches.
                events.isEmpty() -> Text("لا توجد مباريات حالياً", color = AppColors.textSecondary, fontSize = 14.sp, modifier = Modifier.align(Alignment.Center))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 90.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keying by id keeps each card's composition tied to its match when the list
                    // is replaced. LazyColumn throws if two matches share an id.
                    items(events, key = { it.id }) { match -> MatchCard(match) { onMatchClick(match) } }
                }
            }
        }
    }
}

@Composable
private fun MatchCard(match: Match, onClick: () -> Unit) {
    // The comparison ignores case, so "live" or "Live" also gets the highlighted badge. Any other
    // status, an empty one included, gets the elevated colour.
    val live = match.status.equals("LIVE", ignoreCase = true)
    // The whole card is the click target, and the focus glow uses the same 14dp shape as the card.
    Card(
        modifier = Modifier.fillMaxWidth().tvFocusGlow(RoundedCornerShape(14.dp)).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surfaceDark),
        border = BorderStroke(0.8.dp, AppColors.borderLight)
    ) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the league take the row's spare width and ellipsize there. The
                // status badge keeps its full size at the end.
                Text(match.league, color = AppColors.goldAccent, fontSize = 11.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                Surface(shape = RoundedCornerShape(6.dp), color = if (live) AppColors.playRed else AppColors.surfaceElevated) {
                    Text(match.status, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The two team names get equal weight on either side of the time, so the time
                // stays centred whatever the length of each name.
                Text(match.homeTeam, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
                Text(match.time, color = AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 8.dp))
                Text(match.awayTeam, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
            }
            val channel = match.channelName
            // The channel row, with its spacer, is added only for a non-null, non-blank name.
            // Otherwise the card ends after the teams row.
            if (!channel.isNullOrBlank()) {
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Rounded.Tv, null, tint = AppColors.textSecondary, modifier = Modifier.size(14.dp))
                    Spacer(Modifier.width(4.dp)); Text(channel, color = AppColors.textSecondary, fontSize = 11.sp)
                }
            }
        }
    }
}
