/*
 * Bridges shared load flags to a one-shot callback. Both events set loadedFlag. onAdsLoaded
 * forwards whenever a callback is still held, while onLoadFinished forwards only once readyFlag is
 * true. Clearing listenerRef after forwarding keeps the callback from being called twice.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadCallback2 as AdLoadCallback
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

class FlaggedAdListener(
    private val loadedFlag: BooleanRef,
    private val listenerRef: ObjectRef<AdLoadCallback?>,
    private val readyFlag: BooleanRef
) : AdLoadCallback {
    override fun onAdsLoaded() {
        loadedFlag.element = true
        listenerRef.element?.onAdsLoaded()
        listenerRef.element = null
    }

    override fun onLoadFinished(isLoadedOrFailed: Boolean) {
        loadedFlag.element = true
        // When not ready, the callback is kept, so a later onAdsLoaded can still reach it.
        if (readyFlag.element) {
            listenerRef.element?.onLoadFinished(isLoadedOrFailed)
            listenerRef.element = null
        }
    }
}
