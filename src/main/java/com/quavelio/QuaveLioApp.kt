package com.quavelio

import android.app.Application
import com.quavelio.core.CoreContext

/** Sets the app context before any screen or repository runs. */
class QuaveLioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        CoreContext.init(this)
    }
}
