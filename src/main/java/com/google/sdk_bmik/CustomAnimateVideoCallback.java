/*
 * When an ad video finishes, makes the IkmWALF widget's custom animate view visible. It does
 * nothing if the widget or its view is null. It never hides the view again.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;
import com.google.android.gms.ads.VideoController;

public final class CustomAnimateVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public final IkmWALF adView;

    public CustomAnimateVideoCallback(IkmWALF ikmWALF) {
        this.adView = ikmWALF;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
        View customAnimateView;
        IkmWALF ikmWALF = this.adView;
        if (ikmWALF != null) {
            customAnimateView = ikmWALF.getCustomAnimateView();
        } else {
            customAnimateView = null;
        }
        if (customAnimateView != null) {
            customAnimateView.setVisibility(View.VISIBLE);
        }
    }
}
