package com.quavelio.home

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/** Scrolls the hero pager to [page] with an 800 ms tween using the cinematic easing. */
suspend fun animateHeroPage(
    pagerState: PagerState,
    page: Int,
    cinematicEasing: Easing,
) {
    // Suspends until the scroll finishes, or until another scroll on the same pager cancels it.
    pagerState.animateScrollToPage(
        page = page,
        animationSpec = tween(
            durationMillis = 800,
            easing = cinematicEasing,
        ),
    )
}
