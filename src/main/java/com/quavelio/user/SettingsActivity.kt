package com.quavelio.user

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quavelio.core.QuaveLioTheme

/** Shows the settings (clear cache). Back and close finish the activity. */
class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { QuaveLioTheme { SettingsScreen(onBack = { finish() }) } }
    }
}
