// Stand-in for Google Mobile Ads' AdView (no registry serves the SDK): the stand-in banner of BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
