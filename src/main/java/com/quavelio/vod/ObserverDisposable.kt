package com.quavelio.vod

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import unnamed.we2

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: we2
) : DisposableEffectResult {
    /**
     * Removes this observer from the owner's lifecycle once the effect leaves.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
