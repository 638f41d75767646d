/*
 * Adapts a single-argument function into a lifecycle Observer, with equality and hashing taken
 * from the wrapped function, so two wrappers around one function compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Every kind forwards to the callback in the same way.
class ObserverCallbackWrapper(private val callback: (Any?) -> Unit, private val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = callback.invoke(value)
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    override fun hashCode() = callback.hashCode()
    override fun getFunctionDelegate(): Function<*> = callback
}
