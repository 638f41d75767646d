/*
 * Reports a failed ad load, with false, to the listener if one is set.
 */
package com.google.sdk_bmik

import kotlin.jvm.functions.Function0

class AdFailedCallback2(val listener: AdsListenerAdapter?) : Function0<Unit> {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
