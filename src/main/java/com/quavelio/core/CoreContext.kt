package com.quavelio.core

import android.content.Context

/** The application context, set once by [com.quavelio.QuaveLioApp] before any screen runs. */
object CoreContext {
    @Volatile
    internal var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun get(): Context = context ?: error("CoreContext.init has not run: QuaveLioApp must be the Application class")
}
