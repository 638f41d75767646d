/*
 * Back-press handler for IkmOpenAdActivity: enabled from construction, it consumes every back
 * press and finishes the activity unless an ad is showing.
 */
package com.google.sdk_bmik;

import androidx.activity.OnBackPressedCallback;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackCallback extends OnBackPressedCallback {
    public final IkmOpenAdActivity activity;

    public OpenAdBackCallback(IkmOpenAdActivity ikmOpenAdActivity) {
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // While isAdShowing is true the press is swallowed, so the user cannot leave mid-ad.
        if (!this.activity.isAdShowing) {
            this.activity.finish();
        }
    }
}
