/*
 * Shows a native ad for a screen inside a container. It logs a pre-show tracking event and reads
 * the screen's config from the CoreController repository. It then takes the first native-type
 * detail and, only for an AdMob network, hands display to the native ads controller. The other
 * outcomes report onAdsLoadFail to the optional callback. The container is hidden when the config
 * or container is missing, or when an exception is thrown.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import adlistener.AdListener2 as AdsLoadCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.controller.CoreController

class NativeAdsShowCoroutine(
    private val screenName: String,
    private val adsManager: CoreController,
    private val container: ViewGroup?,
    private val callback: AdsLoadCallback?,
    private val activity: Activity,
    private val layoutType: AdsLayoutType,
) {
    suspend operator fun invoke() {
        try {
            AdsAnalytics.trackAdsAction(ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, screenName, ActionWithAds.SHOW_ADS, null)
            // A null repository or an unknown screen gives null ads, so adsModel becomes null and
            // the else branch hides the container and reports failure.
            val ads = adsManager.getRepository()?.loadFullAdsByName(screenName)
            // Only the first native entry is used, and any later native details are ignored.
            val adsModel: AdsDetail? = ads?.adsDetails?.firstOrNull { item ->
                item.adsType == AdsType.NATIVE_AD.value
            }

            if (IkmSdkUtils.a() && adsModel != null && container != null) {
                // A native detail from another network reports failure but leaves the container
                // visible.
                if (adsModel.adsNetwork == AdsName.AD_MOB.value) {
                    // If getNativeAdsController returns null, the safe call skips display and no
                    // callback fires.
                    adsManager.getNativeAdsController()
                        ?.showNativeAdsInLayout(
                            activity,
                            container,
                            screenName,
                            layoutType,
                            adsModel,
                            callback,
                        )
                } else {
                    callback?.onAdsLoadFail()
                }
            } else {
                container?.visibility = View.GONE
                callback?.onAdsLoadFail()
            }
        } catch (e: Exception) {
            // A null exception message is logged as the text "null".
            AdLog.logDebugIfEnabled(e.message.toString())
            container?.visibility = View.GONE
            callback?.onAdsLoadFail()
        }
    }
}
