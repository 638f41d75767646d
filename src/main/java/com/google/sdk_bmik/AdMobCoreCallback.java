/*
 * Forwards AdMob load and show events for one ads key to the owning RewardedManager. Load,
 * dismiss, failure and show-failure events are re-reported to owner.tracker under the fixed AD_MOB
 * name, with the third argument as the screen; the incoming ad type is not passed on. Dismiss and
 * show-failure also notify owner.adsListener when one is set, the latter with the SHOWING_FAIL
 * code. notifyLoaded and notifyLoadFailed simply call onAdLoaded and onAdFailed.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

public final class AdMobCoreCallback implements AdsAnalyticsTracker {
    public AdLoadCallback2 resultCallback;
    public final RewardedManager owner;
    /**
     * adsKey takes the place of the param argument in every tracker call, so the first event
     * argument never reaches the tracker.
     */
    public final String adsKey;

    public AdMobCoreCallback(RewardedManager rewardAdsController, String adsKey, AdLoadCallback2 adsResultCallback) {
        this.owner = rewardAdsController;
        this.adsKey = adsKey;
    }

    @Override
    public final void onAdLoaded(String param, String adType, String adSource) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(param, "param", adType, "typeAds", adSource, "trackingScreen");
        this.owner.tracker.onAdLoaded(this.adsKey, AdsName.AD_MOB.getValue(), adSource);
    }


    /**
     * Display events reach neither the tracker nor the listener.
     */
    @Override
    public final void onAdDisplayed(String str, String str2, String str3) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(str, "param", str2, "typeAds", str3, "trackingScreen");
    }


    @Override
    public final void onAdDismissed(String str, String str2, String str3) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(str, "param", str2, "typeAds", str3, "trackingScreen");
        this.owner.tracker.onAdDismissed(this.adsKey, AdsName.AD_MOB.getValue(), str3);
        // adsListener is read at event time, so whichever listener is attached when the event
        // arrives is the one notified.
        listener.AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            adsShowListener.onAdsDismiss();
        }
    }


    @Override
    public final void onAdFailed(String str, String str2, String str3) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(str, "param", str2, "typeAds", str3, "trackingScreen");
        this.owner.tracker.onAdFailed(this.adsKey, AdsName.AD_MOB.getValue(), str3);
    }


    @Override
    public final void onAdShowFailed(String str, String str2, String str3) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(str, "param", str2, "typeAds", str3, "trackingScreen");
        this.owner.tracker.onAdShowFailed(this.adsKey, AdsName.AD_MOB.getValue(), str3);
        listener.AdsShowListener adsShowListener = this.owner.adsListener;
        if (adsShowListener != null) {
            adsShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    /** The names RewardedAdCallback uses for a backup load's result. */
    public final void notifyLoaded(String param, String adType, String adSource) {
        onAdLoaded(param, adType, adSource);
    }

    public final void notifyLoadFailed(String param, String adType, String adSource) {
        onAdFailed(param, adType, adSource);
    }
}
