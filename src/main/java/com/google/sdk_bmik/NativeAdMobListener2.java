/*
 * Listens to a Google Mobile Ads native ad load and turns its callbacks into two effects. Load
 * results are logged as AD_LOG_TRACK custom events, with the time elapsed since startTime.
 * Interaction callbacks set one state each on an optional AdStateController. Only a load failure
 * is forwarded to the AdLoadListener. Both the listener and the controller may be null, in which
 * case they are skipped.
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

public final class NativeAdMobListener2 extends AdListener {

    /**
     * Start of the load; each logged event reports IkmSdkUtils.getElapsedTime of it, as a string,
     * under "time".
     */
    public final long startTime;

    public final AdsDetail adsDetail;

    public final AdLoadListener adsListener;

    /**
     * Used only through getClass(), which throws NullPointerException if it is null whenever a
     * non-null listener or controller is about to be used.
     */
    public final AdmobNativeAds adsTracker;

    /**
     * Optional: a click disables it, a close clears loading, an impression clears showing, and an
     * open resets it.
     */
    public final AdStateController nativeListener;

    public NativeAdMobListener2(long startTime, AdsDetail adsDetail, AdLoadListener adsLoadCallbackAdapter, AdmobNativeAds admobNativeAds, AdStateController forwardingLoadListener) {
        this.startTime = startTime;
        this.adsDetail = adsDetail;
        this.adsListener = adsLoadCallbackAdapter;
        this.adsTracker = admobNativeAds;
        this.nativeListener = forwardingLoadListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdStateController adStateController = this.nativeListener;
        if (adStateController != null) {
            this.adsTracker.getClass();
            adStateController.setEnabled(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdStateController adStateController = this.nativeListener;
        if (adStateController != null) {
            this.adsTracker.getClass();
            adStateController.setLoading(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AdLog.logDebugIfEnabled("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adsLoadListener = this.adsListener;
        // The listener always receives false here.
        if (adsLoadListener != null) {
            this.adsTracker.getClass();
            adsLoadListener.onAdFailedToLoad(false);
        }
        // Nine key-value pairs in a fixed order; onAdLoaded sends the same keys minus message and
        // errorCode.
        kotlin.Pair[] params = new kotlin.Pair[9];
        String time = String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime));
        params[0] = new kotlin.Pair("time", time);
        // Priority is always "0" for this listener.
        params[1] = new kotlin.Pair("priority", "0");
        String adStatus = StatusAdsResult.LOAD_FAIL.getValue();
        params[2] = new kotlin.Pair("adStatus", adStatus);
        String message = loadAdError.getMessage();
        params[3] = new kotlin.Pair("message", message);
        // The numeric code is sent as text, so code 3 becomes "3".
        String errorCode = String.valueOf(loadAdError.getCode());
        params[4] = new kotlin.Pair("errorCode", errorCode);
        AdsDetail adsDetail1 = this.adsDetail;
        AdsName adsName = AdsName.AD_MOB;
        // The unit id comes from adsDetail for the AdMob network; the same AdsName value also
        // supplies adName below.
        String adUnitId = AdUnitIdResolver.resolveAdUnitId(adsName, adsDetail1);
        params[5] = new kotlin.Pair("adUnitId", adUnitId);
        String adFormat = AdsType.NATIVE_AD.getValue();
        params[6] = new kotlin.Pair("adFormat", adFormat);
        String scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL.getValue();
        params[7] = new kotlin.Pair("scriptName", scriptName);
        String adName = adsName.getValue();
        params[8] = new kotlin.Pair("adName", adName);
        // Arrays.copyOf with the full length passes an equal-length copy as the varargs array.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdStateController adStateController = this.nativeListener;
        if (adStateController != null) {
            this.adsTracker.getClass();
            adStateController.setShowing(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Seven pairs: time, priority, status, unit id, format, script name and ad name.
        kotlin.Pair[] params = new kotlin.Pair[7];
        String time = String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime));
        params[0] = new kotlin.Pair("time", time);
        params[1] = new kotlin.Pair("priority", "0");
        String adStatus = StatusAdsResult.LOADED.getValue();
        params[2] = new kotlin.Pair("adStatus", adStatus);
        AdsDetail adsDetail1 = this.adsDetail;
        AdsName adsName = AdsName.AD_MOB;
        String adUnitId = AdUnitIdResolver.resolveAdUnitId(adsName, adsDetail1);
        params[3] = new kotlin.Pair("adUnitId", adUnitId);
        String adFormat = AdsType.NATIVE_AD.getValue();
        params[4] = new kotlin.Pair("adFormat", adFormat);
        String scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL.getValue();
        params[5] = new kotlin.Pair("scriptName", scriptName);
        String adName = adsName.getValue();
        params[6] = new kotlin.Pair("adName", adName);
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
        AdLog.logDebugIfEnabled("loadExitNativeAds onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdStateController adStateController = this.nativeListener;
        if (adStateController != null) {
            this.adsTracker.getClass();
            adStateController.reset();
        }
    }
}
