/*
 * When called as a function, calls onAdFailedToLoad(false) on its listener field, and does nothing
 * while that field is null.
 */
package com.google.sdk_bmik

class FailureCallbackAction() : () -> Unit {
    private val callback: AdLoadListener? = null

    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }

}
