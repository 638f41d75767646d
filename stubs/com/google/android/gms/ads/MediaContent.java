// Stand-in for Google Mobile Ads' MediaContent (no registry serves the SDK). The stand-in native ad has none.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    VideoController getVideoController();
}
