package scopes

/** The coroutine scope a suspend block is started in. */
typealias Scope = kotlinx.coroutines.CoroutineScope
