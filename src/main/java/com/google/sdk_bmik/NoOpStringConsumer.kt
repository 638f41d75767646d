/*
 * Accepts a String and does nothing, usable wherever a (String) -> Unit callback is required.
 */
package com.google.sdk_bmik

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
