/*
 * Receives interstitial analytics events for an AdsController and turns dismissals and show
 * failures into a reload plus a timestamp update. Both of those paths pass the event key and the
 * controller's mScope to a new ReloadAdsRoutine, then write the same current time to
 * mLastRefreshTime and mLastTimeShowOpenAds. A load failure for a start key can switch the
 * controller's first ads type to open ads. Load events are only logged and display events are
 * ignored.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.ScreenAds;

public final class CoreInterstitialCallback implements AdsAnalyticsTracker {
    public final AdsController controller;


    public CoreInterstitialCallback(AdsController adsController) {
        this.controller = adsController;
    }


    @Override
    public final void onAdLoaded(String adsKey, String adUnit, String screen) {
        // Each of the three Kotlin checks throws NullPointerException on a null argument before
        // anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsKey, "param");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnit, "typeAds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "trackingScreen");
        AdLog.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdLoaded, ".concat(adsKey));
    }

    @Override
    public final void onAdDisplayed(String str, String str2, String str3) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(str, "param", str2, "typeAds", str3, "trackingScreen");
    }

    @Override
    public final void onAdDismissed(String adsKey, String adUnit, String screen) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(adsKey, "param", adUnit, "typeAds", screen, "trackingScreen");
        AdsController adsController = this.controller;
        // The reload is handed off before the timestamps are written. Both timestamps end up with
        // one value, because mLastTimeShowOpenAds copies mLastRefreshTime instead of reading the
        // clock again.
        t9.a_2.W0(adsController.mScope, null, 0, new ReloadAdsRoutine(adsController, adsKey, null), 3);
        this.controller.mLastRefreshTime = System.currentTimeMillis();
        AdsController adsController2 = this.controller;
        adsController2.mLastTimeShowOpenAds = adsController2.mLastRefreshTime;
        AdLog.logDebugIfEnabled("CoreController_ getData reload: type=".concat(adUnit));
        AdLog.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdDismiss");
    }

    @Override
    public final void onAdFailed(String adsKey, String adUnit, String screen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsKey, "param");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnit, "typeAds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "trackingScreen");
        AdLog.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdFailed, ".concat(adsKey));
        // Two cases switch the first ads type to OPEN_AD: a failure for the START key while the
        // first type is FULL_AD, or any failure for START_CUSTOM whatever the current type. For
        // example, START with the first type already OPEN_AD changes nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.controller.getFirstAdsType(), AdsType.FULL_AD.getValue()) && kotlin.jvm.internal.Intrinsics.areEqual(adsKey, ScreenAds.START.getValue())) {
            this.controller.setFirstAdsType(AdsType.OPEN_AD.getValue());
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(adsKey, ScreenAds.START_CUSTOM.getValue())) {
            this.controller.setFirstAdsType(AdsType.OPEN_AD.getValue());
        }
    }

    @Override
    public final void onAdShowFailed(String adsKey, String adType, String adSource) {
        com.mbridge.msdk.dycreator.baseview.a_2.r(adsKey, "param", adType, "typeAds", adSource, "trackingScreen");
        AdsController adsController = this.controller;
        t9.a_2.W0(adsController.mScope, null, 0, new ReloadAdsRoutine(adsController, adsKey, null), 3);
        this.controller.mLastRefreshTime = System.currentTimeMillis();
        AdsController adsController2 = this.controller;
        adsController2.mLastTimeShowOpenAds = adsController2.mLastRefreshTime;
        AdLog.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdShowFailed, ".concat(adsKey));
    }

}
