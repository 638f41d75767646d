package app.ui

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the callback a read-only copy of the list.
fun locationOptions(callback: (List<Any?>) -> Unit, list: ArrayList<Any?>): suspend CoroutineScope.() -> Unit = {
    callback(list.toList())
}
