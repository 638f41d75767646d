/*
 * Reports load results through Ref holders shared with its creator: both callbacks set loadedFlag,
 * and the held callback is forwarded to and then cleared.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class AppOpenAdCallback2(
    private val loadedFlag: Ref.BooleanRef,
    private val callbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val isSequential: Ref.BooleanRef,
) : AdLoadCallback2 {

    override fun onAdsLoaded() {
        loadedFlag.element = true
        callbackHolder.element?.onAdsLoaded()
        callbackHolder.element = null
    }

    override fun onLoadFinished(z: Boolean) {
        loadedFlag.element = true
        // Only sequential loads forward here, and they forward onAdsLoaded; clearing the holder
        // means a second call through this object finds nothing to forward.
        if (isSequential.element) {
            callbackHolder.element?.onAdsLoaded()
            callbackHolder.element = null
        }
        AdLog.logDebugIfEnabled("AppOpenADMANAGER loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}
