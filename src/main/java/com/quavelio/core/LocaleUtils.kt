package com.quavelio.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app speaks Arabic and lays out right to left, whatever the device language. */
object LocaleUtils {
    private val appLocale = Locale("ar")

    fun applyAppLocale(context: Context): Context {
        Locale.setDefault(appLocale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(appLocale)
        config.setLayoutDirection(appLocale)
        return context.createConfigurationContext(config)
    }
}
