/*
 * Switches the open-ad activity's loading view. A failed load clears the activity's showingOpenAd
 * flag and shows the view given at construction. A successful load hides the view found by id in
 * the activity.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.google.sdk_bmik.R;
import com.meltato.android.sdk.activity.IkmOpenAdActivity;

import adlistener.AdListener2;

public final class OpenAdLoadCallback extends AdListener2 {
    public final IkmOpenAdActivity activity;
    public final View loadingView;

    public OpenAdLoadCallback(IkmOpenAdActivity activity, View loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public void onAdsLoadFail() {
        // The flag is reset even when no loading view was given.
        this.activity.showingOpenAd = false;
        View loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdsLoaded() {
        // The view is looked up again rather than using the stored one, so a null stored view does
        // not stop it from being hidden.
        View loadingView = this.activity.findViewById(R.id.openLoadingView);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
