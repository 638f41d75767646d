/*
 * Reacts to a banner load result: on failure it hides the optional view and the container, logs,
 * and runs the failure callback; on success it hides only the optional view and notifies the
 * listener if one was given.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import adlistener.AdListener2;
import kotlin.jvm.functions.Function0;

public final class BannerAdListener3 implements AdLoadListener {

    public final View view;

    public final ViewGroup container;

    public final Function0 onFailed;

    public final AdListener2 listener;

    public BannerAdListener3(View view, ViewGroup container, Function0 onFailed, AdListener2 listener) {
        this.view = view;
        this.container = container;
        this.onFailed = onFailed;
        this.listener = listener;
    }

    /**
     * Both views get 8, the value of View.GONE, so they take no layout space; the container is not
     * null-checked and must be non-null.
     */
    @Override
    public void onAdFailedToLoad(boolean isLoading) {
        View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
        this.container.setVisibility(8);
        AdLog.logError("CoreController_ onAdBannerFailed");
        this.onFailed.invoke();
    }

    @Override
    public void onAdLoaded(boolean isLoading) {
        View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdsLoaded();
        }
    }
}
