package com.quavelio.core

/**
 * Every outside service's address and key, in one place. The defaults are TMDB's real hosts and
 * the stand-in backend's local address; tests and the start command point them all at the stand-in.
 */
object ServiceSettings {
    var tmdbApiUrl = "https://api.themoviedb.org/3"
    var tmdbImageUrl = "https://image.tmdb.org/t/p"
    // Empty by default: the tree has no key, and the stand-in ignores it.
    var tmdbApiKey = ""
    // App config, events, live networks, the link service and media files.
    var backendUrl = "http://127.0.0.1:8077"

    fun pointAt(base: String) {
        val root = base.trimEnd('/')
        tmdbApiUrl = "$root/3"
        tmdbImageUrl = "$root/t/p"
        backendUrl = root
    }
}
