// Stand-in for the IAB VAST player's VastActivity (no registry serves the SDK): it plays nothing and closes
// when the ad is finished. The request is typed Object: its class (vast.VastRequest) is the project's own.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

import io.bidmachine.ads.networks.vast.VastAdListener;

public class VastActivity extends Activity {
    public VastAdListener listener;

    public void finishAd(Object request, boolean finished) {
        finish();
    }
}
