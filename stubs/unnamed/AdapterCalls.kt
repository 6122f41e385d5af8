// Helpers of the Kotlin adapters in this package: run a composable with the composer the Java passes, as the runtime's invokeComposable does, and read a $default bit.
@file:JvmName("AdapterCalls")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in this composer; 1 is the forced $changed, as in the runtime's invokeComposable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(content: @Composable () -> T): T = (content as kotlin.jvm.functions.Function2<Composer, Int, T>).invoke(this, 1)

/** True when bit [n] of a $default mask is set: parameter n takes its real default. */
internal fun Int.isDefault(n: Int): Boolean = this and (1 shl n) != 0

/**
 * The real composable lambda as the composable function type that the caller expects. The cast is
 * unchecked on purpose: a checked cast to a function type tests the arity, and the real lambda reports
 * arity 2 for every arity it implements.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.composable(): T = this as T
