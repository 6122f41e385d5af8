/*
 * Shows the live tab around a single player. The networks are read from SyncData.appConfig when
 * the screen enters composition. The selected network's channels are filtered by the search text
 * and listed. Every way of starting playback goes through ChannelPlayAction with the same player
 * manager and the same two state holders: a tapped row, a retry, or initialChannelName.
 * PlaybackListener is given the status holder that LivePlayerBox and its badge read. In
 * fullscreen, the whole layout is replaced by a black box holding only the player, and back or the
 * close chip returns to the list.
 */
package com.quavelio.live

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quavelio.core.AppColors
import com.quavelio.core.FChannel
import com.quavelio.core.LiveNetwork
import com.quavelio.core.SyncData
import com.quavelio.player.PlayerManager
import com.quavelio.player.PlayerSurface

/**
 * The live tab: the networks of the app config, the chosen network's channels with a search box,
 * and an embedded player with its status badge. [initialChannelName] plays the channel of that
 * name when the screen opens (a tapped match).
 */
@Composable
fun ProLiveScreen(initialChannelName: String? = null, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // With no keys, the list is read once for as long as the screen stays composed. A later change
    // to SyncData.appConfig appears only when the tab is composed anew.
    val networks = remember { SyncData.appConfig.networks }
    // Each time the screen enters composition it gets its own PlayerManager, built from the
    // current context. The release effect below is keyed on this same instance.
    val playerManager = remember { PlayerManager(context) }
    // This uses plain remember, not rememberSaveable. After the activity is recreated, no channel
    // is set and the player box shows its prompt again.
    val currentlyPlayingChannel = remember { mutableStateOf<FChannel?>(null) }
    // Playback starts out as CONNECTING. The status is drawn only once a channel is set, because
    // LivePlayerBox returns early when the channel is null.
    val playbackStatus = remember { mutableStateOf(LivePlaybackStatus.CONNECTING) }
    // This is saveable, so the chosen network survives recreation. It starts on the first network,
    // or on null when the config lists none, which leaves the channel list empty.
    var selectedNetworkId by rememberSaveable { mutableStateOf(networks.firstOrNull()?.id) }
    var query by rememberSaveable { mutableStateOf("") }
    // This is saveable while the playing channel is not. After recreation, the screen can come
    // back in fullscreen showing the prompt instead of a stream.
    var isFullScreen by rememberSaveable { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The player is released when the tab leaves composition.
    DisposableEffect(playerManager) { PlayerReleaseEffect(playerManager) }
    // The player is built by the first play, so the listener is attached once the playing channel
    // (and with it the player) changes.
    val player = playerManager.exoPlayer.takeIf { currentlyPlayingChannel.value != null }
    // One listener serves the whole screen. The effect below adds and removes this same instance
    // on whichever player is current.
    val listener = remember { PlaybackListener(playerManager, playbackStatus) }
    // This is keyed on the player instance. When the instance changes, onDispose takes the
    // listener off the old player before the new run adds it to the new one.
    DisposableEffect(player) {
        player?.addListener(listener)
        // What the player did before the listener was attached is caught up from its state.
        player?.let { listener.onPlaybackStateChanged(it.playbackState); listener.onIsPlayingChanged(it.isPlaying) }
        onDispose { player?.removeListener(listener) }
    }
    // Paused while the app is in the background, resumed when it comes back.
    DisposableEffect(lifecycleOwner) {
        // The callback reads currentlyPlayingChannel.value when each event arrives, so it sees the
        // current channel even though the observer is built only once per lifecycle owner.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> playerManager.exoPlayer?.pause()
                // Resume restarts the player only if a channel has been chosen, so a player with
                // nothing chosen stays paused.
                Lifecycle.Event.ON_RESUME -> if (currentlyPlayingChannel.value != null) playerManager.exoPlayer?.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect's result comes from LifecycleObserverRemoval, built with the same owner and
        // observer. It pairs with the addObserver call above.
        LifecycleObserverRemoval(lifecycleOwner, observer)
    }
    // A channel asked for by name is looked up in every network, and its network is selected.
    LaunchedEffect(initialChannelName) {
        // A null or blank name does nothing. MainActivity passes null until a match is tapped, so
        // the tab opens with nothing playing.
        if (initialChannelName.isNullOrBlank()) return@LaunchedEffect
        // The name must match exactly, including case. The first network in config order wins: if
        // the name is in networks 2 and 4, network 2 is selected. If no network has it, nothing
        // changes.
        val network = networks.firstOrNull { n -> n.channels.any { it.name == initialChannelName } } ?: return@LaunchedEffect
        selectedNetworkId = network.id
        // The query is cleared so that an old search does not hide the channel that is about to
        // play.
        query = ""
        // first() finds the channel that made the lookup above succeed. The action object is built
        // and invoked at once.
        ChannelPlayAction(network.channels.first { it.name == initialChannelName }, playerManager, currentlyPlayingChannel, playbackStatus)()
    }
    // Composed only while fullscreen, so it registers last and answers back before the shell's handler.
    if (isFullScreen) BackHandler { isFullScreen = false }

    // This builds and runs a fresh ChannelPlayAction for the given channel. The retry buttons pass
    // it the current channel, so a retry replays the same one.
    val playAction: (FChannel) -> Unit = { ChannelPlayAction(it, playerManager, currentlyPlayingChannel, playbackStatus)() }
    if (isFullScreen) {
        Box(modifier.fillMaxSize().background(Color.Black)) {
            // Passing null for the fullscreen callback hides the fullscreen button while already
            // in fullscreen.
            LivePlayerBox(player, currentlyPlayingChannel.value, playbackStatus.value, Modifier.fillMaxSize(), { currentlyPlayingChannel.value?.let(playAction) }, null)
            // Tapping this chip leaves fullscreen, the same as the back handler above.
            Surface(
                onClick = { isFullScreen = false },
                modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
                shape = RoundedCornerShape(20.dp),
                color = Color.Black.copy(0.6f)
            ) {
                Text("\u0627\u0644\u0639\u0648\u062f\u0629 \u0644\u0644\u062e\u0644\u0641", modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp), color = Color(0xFF38BDF8), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        // Returning early keeps the header, chips, search and list out of composition in
        // fullscreen. The state and effects above are set up identically in both modes, so none of
        // them is lost by toggling.
        return
    }
    // If the saved id matches no network, this is null and the list is empty, while the chips
    // still show.
    val network = networks.firstOrNull { it.id == selectedNetworkId }
    val channels = network?.channels.orEmpty()
    // The search matches anywhere in the name, ignoring case; the index badge keeps the channel's
    // place in the network.
    val shown = remember(channels, query) { channels.withIndex().filter { it.value.name.contains(query.trim(), ignoreCase = true) } }
    Column(modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.width(4.dp).height(20.dp).clip(RoundedCornerShape(2.dp)).background(AppColors.playRed))
            Spacer(Modifier.width(8.dp)); Text("البث المباشر", color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // The inline player is 16:9. Because it is given a fullscreen callback, the fullscreen
        // button appears here.
        LivePlayerBox(
            player, currentlyPlayingChannel.value, playbackStatus.value,
            Modifier.fillMaxWidth().padding(horizontal = 12.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(14.dp)),
            { currentlyPlayingChannel.value?.let(playAction) },
            { isFullScreen = true }
        )
        Spacer(Modifier.height(10.dp))
        // Picking a network clears the search but leaves the current channel playing, even when it
        // belongs to another network.
        NetworkChips(networks, selectedNetworkId) { selectedNetworkId = it; query = "" }
        Spacer(Modifier.height(8.dp))
        // The clear icon is present only while the query has text, and tapping it empties the
        // query.
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            singleLine = true,
            placeholder = { Text("ابحث عن قناة", color = AppColors.textMuted, fontSize = 13.sp) },
            leadingIcon = { Icon(Icons.Filled.Search, null, tint = AppColors.textMuted, modifier = Modifier.size(18.dp)) },
            trailingIcon = if (query.isEmpty()) null else {
                {
                    Surface(onClick = { query = "" }, shape = CircleShape, color = Color.Transparent) {
                        Box(Modifier.padding(6.dp)) {
                            Icon(Icons.Filled.Close, "\u0645\u0633\u062d", modifier = Modifier.size(14.dp), tint = Color.Gray)
                        }
                    }
                }
            },
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textPrimary, unfocusedTextColor = AppColors.textPrimary,
                focusedBorderColor = AppColors.goldAccent, unfocusedBorderColor = AppColors.borderLight,
                cursorColor = AppColors.goldAccent
            )
        )
        // weight(1f) gives the list the height left under the header, player, chips and search
        // box.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Keys are the channel ids; the content type is left out, as the orphan adapters do.
            itemsIndexed(shown, key = { _, c -> c.value.id }, contentType = { _, _ -> null }) { _, c ->
                val isPlaying = currentlyPlayingChannel.value?.id == c.value.id
                // The action object itself is the click handler, built for this row on each
                // composition. Tapping the row that is already playing sends that same channel
                // through it again.
                Surface(
                    onClick = ChannelPlayAction(c.value, playerManager, currentlyPlayingChannel, playbackStatus),
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = if (isPlaying) AppColors.playRed.copy(0.12f) else Color(0xFF16161C),
                    border = BorderStroke(1.dp, if (isPlaying) AppColors.playRed else Color(0xFF24242E))
                ) {
                    // c.index is the channel's position in the unfiltered network list, not in the
                    // filtered results.
                    ChannelListItem(isPlaying, c.value, c.index)
                }
            }
        }
    }
}

/**
 * Draws the player area. With no channel there is only a prompt. With a channel it draws the
 * surface, the status badge, an optional fullscreen button, a centre overlay chosen by status and
 * the channel name, layered in that order inside the Box.
 */
@Composable
private fun LivePlayerBox(
    player: androidx.media3.exoplayer.ExoPlayer?,
    channel: FChannel?,
    status: LivePlaybackStatus,
    modifier: Modifier,
    onRetry: () -> Unit,
    onFullScreen: (() -> Unit)?
) {
    Box(modifier.background(Color.Black)) {
        if (channel == null) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Filled.Tv, null, tint = AppColors.textMuted, modifier = Modifier.size(40.dp))
                Spacer(Modifier.height(8.dp)); Text("اختر قناة للمشاهدة", color = AppColors.textSecondary, fontSize = 13.sp)
            }
            // Returning from the Box here leaves only the prompt, with no surface or badge.
            return@Box
        }
        // The player is passed on as it is, and it is null until a channel has been chosen.
        PlayerSurface(player, Modifier.fillMaxSize())
        Row(Modifier.align(Alignment.TopEnd).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            LiveStatusBadge(status)
            // A null callback means fullscreen mode, where only the badge is shown.
            if (onFullScreen != null) {
                Spacer(Modifier.width(8.dp))
                Surface(onClick = onFullScreen, shape = CircleShape, color = Color.Black.copy(0.5f)) {
                    Box(Modifier.padding(6.dp)) {
                        Icon(Icons.Filled.Fullscreen, "\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629", modifier = Modifier.size(20.dp), tint = Color.White)
                    }
                }
            }
        }
        // The overlay shows a spinner while connecting, and a message with a retry button on
        // error. Nothing is drawn once connected, so the video shows unobstructed.
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            when (status) {
                LivePlaybackStatus.CONNECTING -> CircularProgressIndicator(color = AppColors.playRed, modifier = Modifier.size(36.dp))
                LivePlaybackStatus.ERROR -> {
                    Text("تعذر تشغيل القناة", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(8.dp))
                    Surface(onClick = onRetry, shape = RoundedCornerShape(20.dp), color = AppColors.playRed) {
                        Text("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629", modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                LivePlaybackStatus.CONNECTED -> Unit
            }
        }
        // Drawn last, so the name sits above the video at the bottom start, on one line with an
        // ellipsis.
        Text(
            channel.name,
            modifier = Modifier.align(Alignment.BottomStart).padding(10.dp),
            color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}

/** Connecting (amber), Connected (red "live") or Error (grey). */
@Composable
private fun LiveStatusBadge(status: LivePlaybackStatus) {
    // Each status maps to a label and a fill colour. This when must cover every status, as must
    // the one in LivePlayerBox.
    val (label, color) = when (status) {
        LivePlaybackStatus.CONNECTING -> "جارٍ الاتصال" to Color(0xFFF59E0B)
        LivePlaybackStatus.CONNECTED -> "متصل" to Color(0xFFFF2530)
        LivePlaybackStatus.ERROR -> "خطأ" to Color(0xFF6B7280)
    }
    Surface(shape = RoundedCornerShape(8.dp), color = color) {
        Row(Modifier.padding(horizontal = 8.dp, vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(6.dp).clip(CircleShape).background(Color.White))
            Spacer(Modifier.width(5.dp)); Text(label, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Lays out one chip per network in a horizontal list, with the selected chip filled and bordered
 * in the accent colour. Tapping a chip reports that network's id.
 */
@Composable
private fun NetworkChips(networks: List<LiveNetwork>, selectedId: String?, onNetworkSelect: (String) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Network ids serve as the lazy list keys, so they must be unique within the config.
        items(networks, key = { it.id }) { n ->
            val selected = n.id == selectedId
            // Each chip's click handler is a NetworkItemClick built from the callback and the
            // chip's id.
            Surface(
                onClick = NetworkItemClick(onNetworkSelect, n.id),
                modifier = Modifier.height(32.dp),
                shape = RoundedCornerShape(16.dp),
                color = if (selected) AppColors.playRed.copy(0.22f) else AppColors.surfaceDark,
                border = BorderStroke(1.dp, if (selected) AppColors.playRed else AppColors.borderLight)
            ) {
                Box(Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
                    Text(n.name, color = if (selected) AppColors.playRed else AppColors.textSecondary, fontSize = 12.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
                }
            }
        }
    }
}
