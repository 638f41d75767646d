/*
 * Handles a loaded native ad by wrapping it in a BaseLoadedAdsDto with the resolved ad unit id, a
 * true flag and the floor's priority, adding it to the queue, and then telling the listener the
 * load succeeded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdmobLoadCallback(
    private val adsQueue: BaseNativeAds,
    private val floorDetail: AdsFloorDetail,
    private val listener: AdLoadListener
) : (NativeAd) -> Unit {

    override fun invoke(nativeAd: NativeAd) {
        AdLog.logDebugIfEnabled("BaseNativeAds NativeAdmob : ${StatusAdsResult.LOADED}")
        // The item is queued before the listener is notified, so code reacting to the load can
        // already find the ad in adsQueue.
        adsQueue.addItem(
            BaseLoadedAdsDto(
                AdUnitIdResolver.resolve(AdsName.AD_MOB, floorDetail),
                true,
                nativeAd,
                floorDetail.priority
            )
        )

        AdLog.logDebugIfEnabled(
            "BaseNativeAds NativeAdmob loadAdsNext onAdLoaded add ads priority=${floorDetail.priority}"
        )
        AdLog.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded priority=${floorDetail.priority}")
        // Notification goes through AdsListenerNotifier and not through the listener directly.
        AdsListenerNotifier.notifyLoaded(listener)
    }
}
