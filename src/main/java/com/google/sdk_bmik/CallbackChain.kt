package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class CallbackChain(
    private val completedFlag: Ref.BooleanRef,
    private val delegateRef: Ref.ObjectRef<AdLoadCallback?>,
    private val closeFlag: Ref.BooleanRef,
) : AdLoadCallback {

    override fun onAdLoaded(isBackupAd: Boolean) {
        completedFlag.element = true
        // Success reaches the delegate only when closeFlag is set. Delivering it clears the
        // delegate, so it fires at most once.
        if (closeFlag.element) {
            delegateRef.element?.onAdLoaded(isBackupAd)
            delegateRef.element = null
        }
    }

    override fun onAdsLoadFail() {
        completedFlag.element = true
        delegateRef.element?.onAdsLoadFail()
        delegateRef.element = null
    }
}
