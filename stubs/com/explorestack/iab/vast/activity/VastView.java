// Stand-in for the IAB VAST player's VastView (no registry serves the SDK): a blank view; no video is played.
package com.explorestack.iab.vast.activity;

import android.content.Context;
import android.view.View;

public class VastView extends View {
    public VastView(Context context) {
        super(context);
    }
}
