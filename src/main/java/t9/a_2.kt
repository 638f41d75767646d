package t9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine and lazy helpers that the app's code calls under this merged name, forwarded to
 * kotlinx.coroutines and the Kotlin standard library.
 */
object a_2 {
    /**
     * launch with default arguments: bit 1 of mask takes the empty context, bit 2 the default
     * start. start is a CoroutineStart ordinal. block is a suspend function of the scope, either
     * a Kotlin suspend lambda class or a hand-built one that implements Function2 directly.
     */
    @JvmStatic
    fun W0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: Any,
        mask: Int
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, mode, block as suspend CoroutineScope.() -> Unit)
    }

    /** lazy with the default (synchronized) mode. */
    @JvmStatic
    fun <T> Y0(initializer: Function0<T>): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> X0(mode: LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> = lazy(mode, initializer)
}
