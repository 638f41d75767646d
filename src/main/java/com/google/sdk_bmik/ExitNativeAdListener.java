/*
 * AdMob AdListener for an Ad Manager native ad load. Load failures are forwarded to an optional
 * AdLoadListener and logged; both success and failure send an AD_LOG_TRACK event whose time field
 * is the elapsed time since startTime. Close, click, impression and open events change flags on an
 * optional AdStateController.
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

public final class ExitNativeAdListener extends AdListener {
    /**
     * Optional; only the failure path notifies it.
     */
    public final AdLoadListener callback;
    public final NativeGamAds adsController;
    /**
     * Used to resolve the Ad Manager ad unit id reported in tracking events.
     */
    public final AdsDetail adsDetail;
    /**
     * Optional; every lifecycle callback checks it for null before changing its state.
     */
    public final AdStateController listener;
    /**
     * Timestamp taken when the load began; IkmSdkUtils.getElapsedTime measures against it for the
     * time field.
     */
    public final long startTime;

    public ExitNativeAdListener(long j, AdsDetail adsDetail, AdLoadListener adLoadListener, NativeGamAds adsLoadingDialog, AdStateController adEventListener) {
        this.startTime = j;
        this.adsDetail = adsDetail;
        this.callback = adLoadListener;
        this.adsController = adsLoadingDialog;
        this.listener = adEventListener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdStateController adEventListener = this.listener;
        if (adEventListener != null) {
            // Closing the ad clears the loading flag.
            adEventListener.setLoading(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The error's message and full string form are logged only when debug logging is enabled.
        AdLog.logDebugIfEnabled("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adLoadListener = this.callback;
        if (adLoadListener != null) {
            // Always reports false to the listener; the error details go only to the log and the
            // tracking event.
            adLoadListener.onAdFailedToLoad(false);
        }
        // Priority is fixed at "0"; message and errorCode come from the LoadAdError, and the
        // scriptName and adName values are fixed Ad Manager native constants.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new kotlin.Pair("message", loadAdError.getMessage()), new kotlin.Pair("errorCode", String.valueOf(loadAdError.getCode())), new kotlin.Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, this.adsDetail)), new kotlin.Pair("adFormat", AdsType.NATIVE_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Same tracking event as the failure path but with LOADED status and without message or
        // error code; success is reported only to tracking and the debug log.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new kotlin.Pair("priority", "0"), new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue()), new kotlin.Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, this.adsDetail)), new kotlin.Pair("adFormat", AdsType.NATIVE_AD.getValue()), new kotlin.Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new kotlin.Pair("adName", AdsName.AD_MANAGER.getValue()));
        AdLog.logDebugIfEnabled("loadExitNativeAds onAdLoaded");
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdStateController adEventListener = this.listener;
        if (adEventListener != null) {
            // A click sets the listener's enabled flag to false.
            adEventListener.setEnabled(false);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdStateController adEventListener = this.listener;
        if (adEventListener != null) {
            // An impression sets the showing flag to false.
            adEventListener.setShowing(false);
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdStateController adEventListener = this.listener;
        if (adEventListener != null) {
            // onAdOpened resets the state listener.
            adEventListener.reset();
        }
    }
}
