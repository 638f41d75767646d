// Stand-in for Google Mobile Ads' AdManagerAdView (no registry serves the SDK): the stand-in banner of BaseAdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
