package com.google.sdk_bmik

// Accepts a string and ignores it.
object LogStringConsumer : (String) -> Unit {
    /**
     * As a shared object, every caller receives the same instance.
     */
    override fun invoke(value: String) {
    }
}
