/*
 * Focus callback that copies each focus change into a shared state, letting composables react to
 * focus.
 */
package com.quavelio.home

import androidx.compose.runtime.MutableState

internal class ContinueWatchingFocusListener(
    private val isFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        isFocused.value = focused
    }
}
