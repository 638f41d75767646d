/*
 * A string callback that discards every message it receives.
 */
package com.google.sdk_bmik

object IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(message: String) {}
}
