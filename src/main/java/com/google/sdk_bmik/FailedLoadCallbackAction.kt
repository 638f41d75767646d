/*
 * A callable action that reports a non-cached load failure to its listener each time it is
 * invoked.
 */
package com.google.sdk_bmik

class FailedLoadCallbackAction(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
