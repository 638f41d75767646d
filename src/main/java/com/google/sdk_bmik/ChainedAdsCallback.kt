/*
 * Forwards a load result to the callback held in a shared ref at most once, nulling the ref
 * afterwards; both outcomes set the shared loaded flag.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as LogUtilsStub
import kotlin.jvm.internal.Ref

class ChainedAdsCallback(
    private val loadedFlag: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val stopOnFail: Ref.BooleanRef
) : AdLoadCallback2 {

    override fun onAdsLoaded() {
        loadedFlag.element = true
        callbackRef.element?.onAdsLoaded()
        callbackRef.element = null
    }

    override fun onLoadFinished(status: Boolean) {
        loadedFlag.element = true
        // On failure the callback is told only when stopOnFail is set; otherwise it stays in the
        // ref for a later result.
        if (stopOnFail.element) {
            callbackRef.element?.onAdsLoaded()
            callbackRef.element = null
        }
        LogUtilsStub.logDebugIfEnabled("AppOpenAdmob loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}
