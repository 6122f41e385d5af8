/*
 * Shows a logo and a spinner while SyncData.load() runs, then starts MainActivity and finishes
 * itself. onCreate sets the splash content first and then launches the load on lifecycleScope. The
 * experience mode is read from preferences before the load starts and passed to MainActivity as an
 * extra. Because the next activity is started only after the load returns or throws, MainActivity
 * finds whatever config the load left in SyncData.
 */
package com.quavelio.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.LocaleUtils
import com.quavelio.core.QuaveLioTheme
import com.quavelio.core.SyncData
import kotlinx.coroutines.launch

/**
 * Start-up: loads the app config into SyncData, then opens the main host and finishes. A failed
 * load keeps SyncData's defaults, so the app still opens.
 */
class SyncActivity : ComponentActivity() {
    /**
     * The base context is replaced by the one LocaleUtils returns before any resources are read,
     * so the splash uses the app's chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtils.applyAppLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode chosen in ExperienceSelectionActivity is handed on to the host.
        val mode = getSharedPreferences("app_settings", MODE_PRIVATE).getString("experience_mode", "ALL")
        // This is a static splash with no state. It stays until finish() runs below.
        setContent {
            QuaveLioTheme {
                Column(
                    Modifier.fillMaxSize().background(AppColors.background),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painterResource(R.drawable.ic_logo_horizontal), contentDescription = null, modifier = Modifier.height(28.dp).width(110.dp))
                    Spacer(Modifier.height(24.dp))
                    CircularProgressIndicator(modifier = Modifier.size(28.dp), color = AppColors.playRed)
                }
            }
        }
        // lifecycleScope ties the load to this activity. If the activity is destroyed before the
        // load returns, the coroutine is cancelled and MainActivity is not started from here.
        lifecycleScope.launch {
            // runCatching drops both the result and any failure, so the next two lines run whether
            // or not the load succeeded.
            runCatching { SyncData.load() }
            startActivity(Intent(this@SyncActivity, MainActivity::class.java).putExtra("experience_mode", mode))
            // Finishing takes the splash off the back stack, so back from the main host does not
            // return to it.
            finish()
        }
    }
}
