/*
 * Listens to an Ad Manager native ad loaded through mediation and reports how the load ended. The
 * loaded and failed-load callbacks both clear the native-ads ready flag. Each then sends one
 * ad-log tracking event with the elapsed load time, the mediation priority and the trimmed Ad
 * Manager ad unit ID. The click, close, impression and open callbacks map onto the state
 * controller's enabled, loading, showing and reset calls when a controller is present. A failed
 * load also goes to the load listener when one is present.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class NativeMediationAdListener extends AdListener {
    /**
     * Holder whose ready flag these callbacks clear once a load finishes.
     */
    public final BaseNativeAds nativeAds;
    /**
     * Time the load began, used for the elapsed-time value in both tracking events.
     */
    public final long startTime;
    /**
     * Source of the priority and the ad unit ID; when it is null, 0 and an empty string are sent
     * instead.
     */
    public final SdkMediationDetail mediationDetail;
    public final AdLoadListener loadListener = null;
    public final AdStateController stateController = null;

    public NativeMediationAdListener(BaseNativeAds nativeAds, long startTime, SdkMediationDetail mediationDetail) {
        this.nativeAds = nativeAds;
        this.startTime = startTime;
        this.mediationDetail = mediationDetail;
    }

    @Override
    public final void onAdClicked() {
        AdStateController adStateController;
        super.onAdClicked();
        adStateController = this.stateController;
        if (adStateController != null) {
            this.nativeAds.getClass();
            // A click maps to the enabled call with a false flag.
            adStateController.setEnabled(false);
        }
    }

    @Override
    public final void onAdClosed() {
        AdStateController adStateController;
        super.onAdClosed();
        adStateController = this.stateController;
        if (adStateController != null) {
            this.nativeAds.getClass();
            // A close maps to the loading call with false.
            adStateController.setLoading(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Logs both the error's message and its full text.
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adLoadListener = this.loadListener;
        if (adLoadListener != null) {
            this.nativeAds.getClass();
            // The failure reaches the load listener with a false flag, before the ready flag is
            // cleared.
            adLoadListener.onAdFailedToLoad(false);
        }
        // The in-flight flag is cleared on failure, as on load, whether or not a load listener is
        // set, so a later mediation load can start.
        this.nativeAds.ready = false;
        Pair[] pairArr = new Pair[9];
        pairArr[0] = new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime)));
        // Priority defaults to 0 when the detail or its priority is missing: a detail with
        // priority 3 sends "3", and a null detail sends "0".
        int priorityValue = 0;
        SdkMediationDetail sdkMediationDetail = this.mediationDetail;
        if (sdkMediationDetail != null) {
            Integer priority = sdkMediationDetail.getPriority();
            if (priority != null) {
                priorityValue = priority;
            }
        }
        pairArr[1] = new Pair("priority", String.valueOf(priorityValue));
        pairArr[2] = new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
        pairArr[3] = new Pair("message", loadAdError.getMessage());
        pairArr[4] = new Pair("errorCode", String.valueOf(loadAdError.getCode()));
        String rawAdUnitId;
        String value;
        // The ad unit ID is looked up under the Ad Manager name and trimmed; a missing detail or
        // ID sends an empty string.
        if (sdkMediationDetail == null || (rawAdUnitId = sdkMediationDetail.adUnitId(AdsName.AD_MANAGER.getValue())) == null
                || (value = StringsKt.trim((CharSequence) rawAdUnitId).toString()) == null) {
            value = "";
        }
        pairArr[5] = new Pair("adUnitId", value);
        pairArr[6] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
        pairArr[7] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.getValue());
        pairArr[8] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        // Nine pairs are sent on failure; the loaded event below has seven, without the message
        // and the error code.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    @Override
    public final void onAdImpression() {
        AdStateController adStateController;
        super.onAdImpression();
        adStateController = this.stateController;
        if (adStateController != null) {
            this.nativeAds.getClass();
            // An impression maps to the showing call with false.
            adStateController.setShowing(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The ready flag is cleared before the event is built, as on the failure path.
        this.nativeAds.ready = false;
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime)));
        int priorityValue = 0;
        SdkMediationDetail sdkMediationDetail = this.mediationDetail;
        if (sdkMediationDetail != null) {
            Integer priority = sdkMediationDetail.getPriority();
            if (priority != null) {
                priorityValue = priority;
            }
        }
        pairArr[1] = new Pair("priority", String.valueOf(priorityValue));
        pairArr[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
        String rawAdUnitId;
        String key;
        if (sdkMediationDetail == null || (rawAdUnitId = sdkMediationDetail.adUnitId(AdsName.AD_MANAGER.getValue())) == null
                || (key = StringsKt.trim((CharSequence) rawAdUnitId).toString()) == null) {
            key = "";
        }
        pairArr[3] = new Pair("adUnitId", key);
        pairArr[4] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
        pairArr[5] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.getValue());
        // Ad name and script name are fixed, so this listener always reports Ad Manager with the
        // native mediation script.
        pairArr[6] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
        AdLog.logDebugIfEnabled("BaseNativeAds NativeGam : loadMediationAds onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        AdStateController adStateController;
        super.onAdOpened();
        adStateController = this.stateController;
        if (adStateController != null) {
            this.nativeAds.getClass();
            // Opening the ad maps to the controller's reset call.
            adStateController.reset();
        }
    }
}
