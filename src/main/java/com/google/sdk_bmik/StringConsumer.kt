package com.google.sdk_bmik

/**
 * No-op string callback for callers that require a listener.
 */
object StringConsumer : (String) -> Unit {
    override fun invoke(param: String) {
        // Accepts the value and does nothing with it.
    }
}
