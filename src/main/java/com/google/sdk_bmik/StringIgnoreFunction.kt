/*
 * A String consumer that discards its argument and does nothing.
 */
package com.google.sdk_bmik

object StringIgnoreFunction : (String) -> Unit {
    override fun invoke(ignored: String) = Unit
}
