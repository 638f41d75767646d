/*
 * Calling it reports onAdFailedToLoad(false) to the listener given at construction.
 */
package com.google.sdk_bmik

class AdLoadFailActionTwo(private val adsCallback: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        adsCallback.onAdFailedToLoad(false)
    }
}
