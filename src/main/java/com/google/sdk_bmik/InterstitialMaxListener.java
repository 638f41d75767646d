/*
 * Listens to AppLovin MAX interstitial events and reports each one to a MAX event tracker, tagged
 * with the MAX ad name and the script name. Click, display, impression and hide events report the
 * second value of the config manager's default info, while load events report the placement
 * instead. Load success and load failure also send an ad log tracking event through
 * TrackingLogger. That event carries the elapsed time since startTime, the load status, the
 * trimmed ad unit id and fixed format, script and ad names. Failures also add the MAX error
 * message and code.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import java.util.Arrays;

public final class InterstitialMaxListener implements MaxAdListener {

    /**
     * Added to each debug log line written by this listener.
     */
    public final String logTag;
    public final MaxAdsEventListener tracker;
    public final AdsConfigManager adInfo;
    public final String placement;
    public final AdsScriptName scriptName;
    /**
     * Start of the load; the load tracking events send the elapsed time measured from it.
     */
    public final long startTime;
    /**
     * May be null; the tracking events then send an empty ad unit id.
     */
    public final String adUnitId;

    public InterstitialMaxListener(
            String logTag,
            MaxAdsEventListener eventListener,
            String placement,
            AdsScriptName scriptName,
            long startTime,
            String adUnitId,
            AdsConfigManager adInfo
    ) {
        this.logTag = logTag;
        this.tracker = eventListener;
        this.placement = placement;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        tracker.onClicked(
                AdsName.AD_MAX.getValue(),
                (String) adInfo.getDefaultInfo().getSecond(),
                scriptName.getValue()
        );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        tracker.onShowFailed(
                AdsName.AD_MAX.getValue(),
                (String) adInfo.getDefaultInfo().getSecond(),
                scriptName.getValue()
        );
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialMax onAdDisplayFailed MAX:", logTag);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialMax onAdDisplayed MAX:", logTag);
        // Each display is reported twice, once as a show and once as an impression, with the same
        // three arguments.
        tracker.onShowed(
                AdsName.AD_MAX.getValue(),
                (String) adInfo.getDefaultInfo().getSecond(),
                scriptName.getValue()
        );
        tracker.onImpression(
                AdsName.AD_MAX.getValue(),
                (String) adInfo.getDefaultInfo().getSecond(),
                scriptName.getValue()
        );
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        tracker.onDismissed(
                AdsName.AD_MAX.getValue(),
                (String) adInfo.getDefaultInfo().getSecond(),
                scriptName.getValue()
        );
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialMax onAdHidden MAX:", logTag);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // Reports the placement, unlike the display callbacks, which report the default info from
        // the config manager.
        tracker.onLoadFailed(
                AdsName.AD_MAX.getValue(),
                placement,
                scriptName.getValue()
        );
        AdLog.logDebugIfEnabled("InterstitialMax onAdLoadFailed MAX:" + logTag + ",error:" + error);
        Context ctx = MyApp.Companion.getAppContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // Nine fields: the seven sent on success, plus message and errorCode inserted after
        // adStatus.
        kotlin.Pair[] pairArr = new kotlin.Pair[9];
        pairArr[0] = new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime)));
        pairArr[1] = new kotlin.Pair("priority", "0");
        pairArr[2] = new kotlin.Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
        pairArr[3] = new kotlin.Pair("message", error.getMessage());
        pairArr[4] = new kotlin.Pair("errorCode", String.valueOf(error.getCode()));
        String str = this.adUnitId;
        // Trimmed before sending, so for example " abc " is logged as "abc".
        pairArr[5] = new kotlin.Pair("adUnitId", str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : "");
        pairArr[6] = new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue());
        // The event always carries the in-app normal MAX script name, not the scriptName field
        // passed to the constructor.
        pairArr[7] = new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.getValue());
        pairArr[8] = new kotlin.Pair("adName", AdsName.AD_MAX.getValue());
        // Arrays.copyOf with the full length passes a copy of all nine pairs as the vararg array.
        TrackingLogger.trackCustomizedEvent(ctx, value, Arrays.copyOf(pairArr, 9));
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        com.mbridge.msdk.dycreator.baseview.a_2.p("InterstitialMax onAdLoaded MAX:", logTag);
        tracker.onLoaded(
                AdsName.AD_MAX.getValue(),
                placement,
                scriptName.getValue()
        );
        Context ctx = MyApp.Companion.getAppContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // Seven fields; priority is always sent as 0 and there is no error message or code.
        kotlin.Pair[] pairArr = new kotlin.Pair[7];
        pairArr[0] = new kotlin.Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime)));
        pairArr[1] = new kotlin.Pair("priority", "0");
        pairArr[2] = new kotlin.Pair("adStatus", StatusAdsResult.LOADED.getValue());
        String str = this.adUnitId;
        pairArr[3] = new kotlin.Pair("adUnitId", str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : "");
        pairArr[4] = new kotlin.Pair("adFormat", AdsType.FULL_AD.getValue());
        pairArr[5] = new kotlin.Pair("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.getValue());
        pairArr[6] = new kotlin.Pair("adName", AdsName.AD_MAX.getValue());
        TrackingLogger.trackCustomizedEvent(ctx, value, Arrays.copyOf(pairArr, 7));
    }
}
