package com.quavelio.core

import com.quavelio.vod.FMovie
import com.quavelio.vod.FSeries
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Hands a model to the next screen: the intent carries only the key. */
object NavigationDataHolder {
    private val items = ConcurrentHashMap<String, Any>()

    fun putMovie(m: FMovie): String = put(m)

    fun putSeries(s: FSeries): String = put(s)

    fun getMovie(key: String?): FMovie? = key?.let { items[it] as? FMovie }

    fun getSeries(key: String?): FSeries? = key?.let { items[it] as? FSeries }

    private fun put(item: Any): String {
        val key = UUID.randomUUID().toString()
        items[key] = item
        return key
    }
}
