package com.google.sdk_bmik

/**
 * Ignores the given message.
 */
object LogMessageAction : (String) -> Unit {
    /**
     * Discards the message, so output sent here is dropped.
     */
    override fun invoke(it: String) {
    }
}
