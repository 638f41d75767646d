/*
 * Shared (String) -> Unit that ignores the string it receives.
 */
package com.google.sdk_bmik

object LogStringCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
