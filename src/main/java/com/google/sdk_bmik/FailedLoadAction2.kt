/*
 * When called, reports a load failure with the flag false to the given reloader.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
class FailedLoadAction2(private val reloader: AdsLoadListener) : () -> Unit {
    override fun invoke() {
         reloader.onAdFailedToLoad(false)
    }
}
