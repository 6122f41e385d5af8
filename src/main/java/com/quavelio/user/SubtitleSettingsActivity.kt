package com.quavelio.user

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quavelio.core.LocaleUtils
import com.quavelio.core.QuaveLioTheme

/** Shows the subtitle look settings. Back finishes the activity. */
class SubtitleSettingsActivity : ComponentActivity() {
    // Arabic, right to left, like ExperienceSelectionActivity.
    override fun attachBaseContext(base: Context) = super.attachBaseContext(LocaleUtils.applyAppLocale(base))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { QuaveLioTheme { SubtitleSettingsScreen(onBack = { finish() }) } }
    }
}
