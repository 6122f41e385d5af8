package com.quavelio.core

import android.content.Context
import java.io.File

/** The app's cache directories (internal and external): their total size, and clearing them. */
object AppCacheCleaner {
    fun getTotalCacheSizeBytes(context: Context): Long = cacheDirs(context).sumOf { sizeOf(it) }

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
