package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import kotlin.jvm.internal.Ref

internal class CallbackChain(
    private val completedFlag: Ref.BooleanRef,
    private val delegateRef: Ref.ObjectRef<AdLoadCallback?>,
    private val closeFlag: Ref.BooleanRef,
) : AdLoadCallback {

    override fun onLoadFinished(isBackupAd: Boolean) {
        completedFlag.element = true
        // A finish without a new ad reaches the delegate only when closeFlag is set. Delivering it
        // clears the delegate, so it fires at most once.
        if (closeFlag.element) {
            delegateRef.element?.onLoadFinished(isBackupAd)
            delegateRef.element = null
        }
    }

    override fun onAdsLoaded() {
        completedFlag.element = true
        delegateRef.element?.onAdsLoaded()
        delegateRef.element = null
    }
}
