/*
 * Function object whose invocation reports a failed ad load, passing false, to listener.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

class AdLoadFailedCallback : Lambda<Unit>(0), Function0<Unit> {
    private val listener: AdLoadListener? = null

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
