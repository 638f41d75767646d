/*
 * Video lifecycle callback that makes the wrapped widget's custom animate view visible when the
 * video ends.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;
import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final IkmWALF animatedAdView;


    public VideoEndCallback(IkmWALF animatedAdView) {
        this.animatedAdView = animatedAdView;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
        // The widget and its animate view may each be null; in either case the screen is left
        // unchanged.
        View customAnimateView = null;
        if (this.animatedAdView != null) {
             customAnimateView = this.animatedAdView.getCustomAnimateView();
        }
        if (customAnimateView != null) {
            customAnimateView.setVisibility(View.VISIBLE);
        }
    }
}
