package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

/**
 * Shared instance for callers that must pass a String callback but ignore the value.
 */
public object NoOpStringConsumer2 : Lambda<Unit>(1), (String) -> Unit {

    // Accepts the value and does nothing with it
    override fun invoke(it: String) {
    }
}
