/*
 * Ignores any message passed to it; it can be used wherever a (String) -> Unit callback is
 * required.
 */
package com.google.sdk_bmik

object NoOpStringAction : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
