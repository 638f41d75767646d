package com.google.sdk_bmik

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.meltato.android.sdk.model.dto.IKMAXConfig

/**
 * The SDK's cache of the latest Amazon bid: AmazonBidCallback and DtbAdCallbackHandler write the
 * outcome here, the MAX loaders attach it to their requests. It also holds the MAX mediation
 * configs that MaxConfigLoader reads from the preferences.
 */
object DtbAdStore {
    // Time the bid arrived, paired with the response
    @JvmField
    var lastResponse: Pair<Long, DTBAdResponse>? = null
    @JvmField
    var lastError: AdError? = null
    var maxConfigs: List<IKMAXConfig>? = null
    var isDteInitialized = false
    private var appContext: Context? = null

    val cachedResponse: Pair<Long, DTBAdResponse>?
        get() = lastResponse
    val error: AdError?
        get() = lastError
    val adError: AdError?
        get() = lastError

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** A bid younger than four minutes, else null. */
    fun getAdResponse(): DTBAdResponse? {
        val cached = lastResponse ?: return null
        return if (System.currentTimeMillis() - cached.first < 240_000L) cached.second else null
    }

    fun clear() {
        lastResponse = null
    }

    /**
     * Bids are requested through the Amazon SDK, which is not part of this build; until one
     * arrives the loaders go on without it.
     */
    fun fetch(size: Any?) {
        if (getAdResponse() == null) clear()
    }

    fun preload(context: Context) {
        if (appContext == null) init(context)
    }
}
