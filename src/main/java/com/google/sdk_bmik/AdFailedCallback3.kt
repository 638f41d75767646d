/*
 * Reports a load failure with false to the listener, if one is set.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class AdFailedCallback3(
    private val listener: AdsLoadListener?
) : Function0<Unit> {

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
