/*
 * Holds the events list, a loading flag and the last error as state flows for EventsScreen. The
 * list starts from SyncData.appConfig, and refresh replaces it with what SyncData.load returns.
 */
package com.quavelio.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavelio.core.SyncData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The events tab's matches. They come with the app config that SyncActivity loaded; when that holds
 * none, the config is fetched again.
 */
class EventsViewModel : ViewModel() {
    private val _events = MutableStateFlow(SyncData.appConfig.events)
    val events: StateFlow<List<Match>> = _events
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    init {
        if (_events.value.isEmpty()) refresh()
    }

    fun refresh() {
        // While a load runs, further calls return at once, so repeated retries never start loads
        // side by side.
        if (_isLoading.value) return
        _isLoading.value = true
        _error.value = null
        viewModelScope.launch {
            try {
                _events.value = SyncData.load().events
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // When the message is null, toString stands in, so the error view always gets
                // text.
                _error.value = e.message ?: e.toString()
            } finally {
                // The flag is cleared after success, failure and cancellation alike, which lets
                // the next refresh through.
                _isLoading.value = false
            }
        }
    }
}
