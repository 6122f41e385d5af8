// Stand-in name (R8-shortened) for kotlinx.coroutines.flow.FlowKt: a(flow) is flow.asStateFlow(), seen as mn4.
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object qg1 {
    @JvmStatic
    fun <T> a(flow: nn4<T>): mn4<T> = Flow(flow.asStateFlow())

    /** A real read-only StateFlow under the invented name. */
    private class Flow<T>(flow: StateFlow<T>) : mn4<T>, StateFlow<T> by flow
}
