package com.quavelio

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import backend.StandInBackend
import com.quavelio.core.ServiceSettings
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

/** Starts the stand-in backend on a free port and points every service setting at it. */
fun startBackend(): StandInBackend = StandInBackend.start(0).also { ServiceSettings.pointAt(it.baseUrl()) }

/** Waits for work on other threads, running the main looper's posted tasks meanwhile. */
fun ComposeTestRule.awaitTrue(condition: () -> Boolean) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/**
 * For a class with more than one Compose test. Compose hands state written outside composition on
 * through a dispatcher that it makes once per JVM; when a test ends with that dispatcher's message
 * still queued, Robolectric's looper reset drops it and the dispatcher never runs again. A later
 * test then waits for idle until it times out as soon as such a write is left unapplied. This rule
 * applies those writes from a main-looper handler of its own, which the compose rule idles.
 */
class SnapshotWritesRule : ExternalResource() {
    private var observer: ObserverHandle? = null

    override fun before() {
        Snapshot.sendApplyNotifications()
        val handler = Handler(Looper.getMainLooper())
        val queued = AtomicBoolean(false)
        observer = Snapshot.registerGlobalWriteObserver {
            if (queued.compareAndSet(false, true)) handler.post { queued.set(false); Snapshot.sendApplyNotifications() }
        }
    }

    override fun after() { observer?.dispose() }
}
