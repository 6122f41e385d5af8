package com.quavelio.vod

/**
 * The outcome of a link-service call: the data, or the reason it could not be had.
 */
sealed class LiaResult<out T> {
    data class Success<out T>(val data: T) : LiaResult<T>()
    data class Error(val message: String) : LiaResult<Nothing>()
}
