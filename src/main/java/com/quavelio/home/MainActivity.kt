package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.quavelio.core.LocaleUtils
import com.quavelio.core.QuaveLioTheme
import com.quavelio.live.ProLiveScreen
import com.quavelio.vod.openMediaDetails

/**
 * The main host: MainScreen with its six tabs. A tap on media opens its details the way
 * FavoritesActivity does; a tapped match opens the live tab on the match's channel.
 */
class MainActivity : ComponentActivity() {
    /** The channel the live tab is asked to play (a tapped match's), or null. */
    var liveChannelName by mutableStateOf<String?>(null)
        private set
    private var shellKey by mutableIntStateOf(0)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtils.applyAppLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QuaveLioTheme {
                key(shellKey) {
                    MainScreen(
                        onMediaClick = { openMediaDetails(this, it) },
                        onSectionClick = { _, _ -> },
                        onBack = { onBackPressedDispatcher.onBackPressed() },
                        onNavigate = { openLiveChannel(it) },
                        content = { ProLiveScreen(initialChannelName = liveChannelName) }
                    )
                }
            }
        }
    }

    /**
     * MainScreen keeps its NavController to itself, and a new NavController starts on the
     * destination that the activity's intent deep-links to. So the shell is built anew with the
     * intent pointing at the live tab (graph id 0, then the route's id); the view models stay.
     */
    private fun openLiveChannel(channelName: String) {
        liveChannelName = channelName
        intent = Intent(intent).putExtra(
            NavController.KEY_DEEP_LINK_IDS,
            intArrayOf(0, NavDestination.createRoute("live").hashCode())
        )
        shellKey++
    }
}
