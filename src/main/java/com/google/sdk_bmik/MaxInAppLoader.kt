/*
 * Receives open-ad details and starts a MAX load with the in-app unit id for AdsName.AD_MAX, or
 * with fallbackAdUnitId when none is usable.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDetails

class MaxInAppLoader(
    private val manager: MaxOpenAdManager,
    private val fallbackAdUnitId: String,
    private val showImmediately: Boolean,
    private val screenName: String,
    private val tag: String,
    private val forceLoad: Boolean
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(p1: OpenAdsDetails?) {
        val openAdsDetails = p1
        val adUnitId = openAdsDetails?.adsInApp?.adUnitId(AdsName.AD_MAX.value)
        // Null details, a null adsInApp, or an empty or blank id all select the fallback. The
        // other arguments are passed unchanged in both branches.
        if (adUnitId.isNullOrBlank()) {
            manager.loadMaxAd(fallbackAdUnitId, showImmediately, screenName, tag, forceLoad)
        } else {
            manager.loadMaxAd(adUnitId, showImmediately, screenName, tag, forceLoad)
        }
    }
}
