/*
 * Shared (Boolean) -> Unit that accepts any value and does nothing.
 */
package com.google.sdk_bmik

object BooleanIgnoreCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
