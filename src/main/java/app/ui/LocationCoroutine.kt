package app.ui

import kotlinx.coroutines.CoroutineScope

// Coroutine block that invokes the callback with no value.
fun actionListener(callback: (Any?) -> Unit): suspend CoroutineScope.() -> Unit = {
    callback(null)
}
