package com.google.sdk_bmik

/**
 * Shared, stateless callback for callers that need a string callback but ignore the value.
 */
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is ignored
    }
}
