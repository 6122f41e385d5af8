package com.quavelio.live

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the observer from the owner's lifecycle when disposed.
 */
fun LifecycleObserverRemoval(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleObserver
): DisposableEffectResult = object : DisposableEffectResult {
    // Without this removal the lifecycle keeps the observer and goes on calling it after disposal.
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
