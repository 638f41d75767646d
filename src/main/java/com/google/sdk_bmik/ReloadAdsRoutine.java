package com.google.sdk_bmik;

import android.os.Handler;
import android.os.Looper;

import com.meltato.android.sdk.model.dto.ScreenAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Written for this build from its caller (CoreInterstitialCallback), which launches it on the
 * controller's scope once an interstitial has closed or failed to show: it loads the in-app
 * interstitial for the same ad key again. The ad SDKs load on the main thread, so the load is
 * posted there.
 */
public final class ReloadAdsRoutine implements Function2<Object, Object, Object> {
    private final AdsController controller;
    private final String adsKey;

    public ReloadAdsRoutine(AdsController controller, String adsKey, Continuation<?> completion) {
        this.controller = controller;
        this.adsKey = adsKey;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new Handler(Looper.getMainLooper()).post(() ->
                controller.loadInterstitialAds(adsKey, ScreenAds.IN_APP, adsKey, false, false));
        return Unit.INSTANCE;
    }
}
