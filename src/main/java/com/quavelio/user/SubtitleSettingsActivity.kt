package com.quavelio.user

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quavelio.core.QuaveLioTheme

/** Shows the subtitle look settings. Back finishes the activity. */
class SubtitleSettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { QuaveLioTheme { SubtitleSettingsScreen(onBack = { finish() }) } }
    }
}
