/*
 * Google Mobile Ads listener for a native ad loaded through Ad Manager. A successful or failed
 * load each sends one ad log tracking event carrying the time since startTime and the trimmed Ad
 * Manager unit id taken from the DTO; a failure also tells the optional fallback listener. The
 * impression, open, close and click callbacks each apply one change to the shared
 * AdStateController when it is present.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class BackupNativeAdListener extends AdListener {

    /**
     * Start of the load in the form getElapsedTime expects; its result becomes the "time" value in
     * both the success and the failure event.
     */
    public final long startTime;

    public final BackUpAdsDto dto;

    /**
     * Optional; it gets onAdFailedToLoad(false) when this load fails, and this class does not call
     * it on success.
     */
    public final AdLoadListener fallbackListener;

    public final NativeGamAds helper;

    /**
     * Optional shared state holder; every callback that touches it checks it for null first.
     */
    public final AdStateController listener;

    public BackupNativeAdListener(long startTime, BackUpAdsDto dto, AdLoadListener fallbackListener, NativeGamAds helper, AdStateController listener) {
        this.startTime = startTime;
        this.dto = dto;
        this.fallbackListener = fallbackListener;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Priority is fixed at "0", and the Ad Manager unit id is trimmed so stray whitespace in
        // the configured id does not reach the log.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim(dto.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        // The pairs are passed as varargs through a copy of the array.
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, params.length));
        AdLog.logDebugIfEnabled("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AdLog.logDebugIfEnabled("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        // The helper.getClass() call only throws a NullPointerException when helper is null; the
        // fallback is then told false.
        if (this.fallbackListener != null) {
            helper.getClass();
            this.fallbackListener.onAdFailedToLoad(false);
        }

        // Same keys as the success event, plus the error message and the numeric code from
        // LoadAdError.
        Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim(dto.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        TrackingLogger.trackCustomizedEvent(MyApp.Companion.getAppContext(), TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, params.length));
    }

    /**
     * Each of the four lifecycle callbacks below makes a different change: impression clears
     * showing, open calls reset, close clears loading and click clears enabled.
     */
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (this.listener != null) {
            helper.getClass();
            this.listener.setShowing(false);
        }

    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (this.listener != null) {
            helper.getClass();
            this.listener.reset();
        }

    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (this.listener != null) {
            helper.getClass();
            this.listener.setLoading(false);
        }

    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.listener != null) {

            helper.getClass();
            this.listener.setEnabled(false);

        }

    }
}
