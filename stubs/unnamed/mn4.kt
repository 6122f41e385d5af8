// Stand-in name (R8-shortened) for kotlinx.coroutines.flow.StateFlow (qg1.a makes one). Kotlin, like s13.
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface mn4<T> : StateFlow<T>
