// Stand-in name (R8-shortened) for kotlinx.coroutines.flow.MutableStateFlow, the receiver of qg1.a (asStateFlow). Kotlin, like s13.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface nn4<T> : MutableStateFlow<T>
