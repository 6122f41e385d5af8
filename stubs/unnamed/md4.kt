// Stand-in name (R8-shortened) for kotlinx.coroutines.flow.StateFlowKt: a(value) is MutableStateFlow(value), seen as s13 and nn4.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object md4 {
    @JvmStatic
    fun <T> a(value: T): s13<T> = Flow(MutableStateFlow(value))

    /** A real MutableStateFlow under the invented names. */
    private class Flow<T>(flow: MutableStateFlow<T>) : s13<T>, nn4<T>, MutableStateFlow<T> by flow
}
