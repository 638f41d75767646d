/*
 * Enabled back-press callback that finishes IkmOpenAdActivity only when isAdShowing is false;
 * otherwise the back press is consumed and ignored.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackPressCallback extends OnBackPressedCallback {
    public final IkmOpenAdActivity activity;

    public OpenAdBackPressCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!this.activity.isAdShowing) {
            this.activity.finish();
        }
    }
}
