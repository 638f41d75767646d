/*
 * A shared string consumer that discards every message it receives.
 */
package com.google.sdk_bmik

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(message: String) {
        // no-op
    }
}
