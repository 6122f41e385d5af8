package com.quavelio.home

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One tab of the floating bottom bar. index is the tab's position, route its NavHost route, and
 * isLive draws the pulsing live badge.
 */
data class NavTabDestination(
    val index: Int,
    val route: String,
    @StringRes val titleRes: Int,
    val icon: ImageVector,
    val isLive: Boolean = false
)
