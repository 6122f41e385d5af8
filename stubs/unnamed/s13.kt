// Stand-in name (R8-shortened) for kotlinx.coroutines.flow.MutableStateFlow (md4.a makes one). Kotlin, since javac rejects a Java interface over StateFlow (two collect methods with one erasure).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface s13<T> : MutableStateFlow<T>
