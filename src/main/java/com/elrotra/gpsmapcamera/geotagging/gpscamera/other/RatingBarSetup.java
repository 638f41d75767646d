/*
 * Builds a BounceInterpolator and reads the bar's star count, keeping neither result.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.view.animation.BounceInterpolator;

public final class RatingBarSetup {

    public RatingBarSetup(SimpleRatingBar simpleRatingBar) {
        new BounceInterpolator();
        simpleRatingBar.getNumberOfStars();
    }
}
