/*
 * Passes native ad load results unchanged to an optional AdCallbackHolder, after logging each
 * outcome with the source string it was built with.
 */
package com.google.sdk_bmik;

import logging.LogFormat;

public final class NativeAdForwarder implements AdLoadListener {

    public final String source;
    public final AdCallbackHolder listener;

    public NativeAdForwarder(String source, AdCallbackHolder listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(boolean isLoadAds) {
        LogFormat.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", source, ", onAdFailedToLoad");
        // With no holder, only the log line is written; otherwise the isLoadAds flag is passed
        // through as received.
        AdCallbackHolder callbackHolder = listener;
        if(callbackHolder != null) {
            callbackHolder.onAdFailedToLoad(isLoadAds);
        }


    }

    @Override
    public final void onAdLoaded(boolean isLoadAds) {
        LogFormat.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", source, ", onAdLoaded");

        AdCallbackHolder callbackHolder = listener;
        if(callbackHolder != null) {
            callbackHolder.onAdLoaded(isLoadAds);
        }
    }
}
