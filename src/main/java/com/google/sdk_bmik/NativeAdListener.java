/*
 * Google Mobile Ads listener for an Ad Manager native ad that turns SDK callbacks into calls on an
 * optional AdStateController and AdLoadListener, and into AD_LOG_TRACK events. A successful or
 * failed load each logs an event with the elapsed time, the status, the ad unit id resolved from
 * adsDetail and NATIVE_ADMANAGER_NORMAL; a failure also notifies the callback with false. Click,
 * impression, open and close map to setEnabled, setShowing, reset and setLoading, each called with
 * false, and each call is skipped when eventListener is null.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import java.util.Arrays;

public final class NativeAdListener extends AdListener {

    /**
     * Request start time, used for the elapsed "time" value in both load events.
     */
    public final long loadTime;
    /**
     * Passed to AdUnitIdResolver with AD_MANAGER to get the logged ad unit id.
     */
    public final AdsDetail adsDetail;
    public final AdLoadListener callback;
    /**
     * Must be non-null whenever a listener is present, because getClass is called on it before
     * each forwarded call.
     */
    public final NativeGamAds adTracker;
    public final AdStateController eventListener;

    public NativeAdListener(long loadTime, AdsDetail adsDetail, AdLoadListener callback, NativeGamAds adTracker, AdStateController eventListener) {
        this.loadTime = loadTime;
        this.adsDetail = adsDetail;
        this.callback = callback;
        this.adTracker = adTracker;
        this.eventListener = eventListener;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdStateController adStateController = eventListener;
        // A null eventListener means clicks are handled only by the superclass.
        if (adStateController != null) {
            adTracker.getClass();
            adStateController.setEnabled(false);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The superclass runs first, then the callback, then tracking.
        super.onAdFailedToLoad(loadAdError);
        AdLog.logDebugIfEnabled("Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adsLoadListener = callback;
        if (adsLoadListener != null) {
            adTracker.getClass();
            // A failure is reported with false as the loading flag.
            adsLoadListener.onAdFailedToLoad(false);
        }
        // Nine pairs: LOAD_FAIL status, the SDK message and error code, plus the shared fields.
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, adsDetail)), new kotlin.Pair("adFormat", AdsType.NATIVE_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdStateController adStateController = eventListener;
        if (adStateController != null) {
            adTracker.getClass();
            adStateController.setShowing(false);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdLog.logDebugIfEnabled("Native Ads mod onAdLoaded");
        kotlin.Pair[] pairArr = new kotlin.Pair[]{new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(loadTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, adsDetail)), new kotlin.Pair("adFormat", AdsType.NATIVE_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.instance.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdStateController adStateController = eventListener;
        if (adStateController != null) {
            adTracker.getClass();
            // Opening the ad maps to reset on the state controller.
            adStateController.reset();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdStateController adStateController = eventListener;
        if (adStateController != null) {
            adTracker.getClass();
            // Closing maps to setLoading(false), which in BaseAdsTracker records a CLOSE event.
            adStateController.setLoading(false);
        }
    }
}
