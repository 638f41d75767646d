/*
 * Reports a load failure, with false, to an optional listener.
 */
package com.google.sdk_bmik

class FailedLoadCallback2(private val listener: AdLoadListener?) : () -> Unit {

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
