package com.quavelio.user

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.quavelio.core.LocaleUtils
import com.quavelio.core.QuaveLioTheme
import com.quavelio.vod.openMediaDetails

/** Shows search. Back finishes the activity, and a tapped result opens the movie or series details. */
class SearchActivity : ComponentActivity() {
    // Arabic, right to left, like ExperienceSelectionActivity.
    override fun attachBaseContext(base: Context) = super.attachBaseContext(LocaleUtils.applyAppLocale(base))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { QuaveLioTheme { SearchScreen(onBack = { finish() }, onMediaClick = { openMediaDetails(this, it) }) } }
    }
}
