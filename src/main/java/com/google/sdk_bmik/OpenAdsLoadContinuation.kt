/*
 * Saves the locals of a suspended OpenAdsController.loadAds call and resumes that call. The
 * file-level suppression lets it extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import listener.AdLoadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation subclass for OpenAdsController.loadAds.
 * Wraps saved locals, label int, and result passthrough field.
 */
class OpenAdsLoadContinuation(
    private val owner: OpenAdsController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var loader: OpenAdsController? = null
    var activity: Activity? = null
    var startTime: Long = 0
    var loadingRef: Ref.BooleanRef? = null
    var result: Any? = null
    var labelBits: Int = 0
    var adsDetails: OpenAdsItemDetails? = null
    var callback: AdLoadListener? = null
    var onDismiss: (() -> Unit)? = null
    var showAfterLoad: Boolean = false
    var adUnitId: String? = null
    /**
     * Stores the resumed value and sets the top bit of labelBits, keeping the other bits. It then
     * calls loadAds again with fixed null, 0L and false arguments and this object last, so the
     * fields here are the only per-call data passed along.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.loadAds(
            null,
            0L,
            null,
            null,
            null,
            null,
            false,
            false,
            this
        )
    }
}
