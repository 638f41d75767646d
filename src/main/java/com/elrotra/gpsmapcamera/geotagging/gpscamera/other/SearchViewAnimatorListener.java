package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.n_2;

/**
 * The search view's show and hide animation (the n_2 mode of the merged ToggleAnimatorListener,
 * moved here): target is the n_2 that runs it.
 */
public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final boolean expanding;
    public final Object target;

    public SearchViewAnimatorListener(Object target, boolean z) {
        this.target = target;
        this.expanding = z;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
                n_2 toolbar = (n_2) this.target;
                // The end value matches the start: expanding runs 0 to 1, collapsing 1 to 0.
                n_2.a(toolbar, expanding ? 1.0F : 0.0F);

                // After the animation the layout's clip fields are cleared and it is redrawn.
                ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) toolbar.g;
                layout.b = null;
                layout.c = 0.0F;
                layout.invalidate();

    }

    @Override
    public final void onAnimationStart(Animator animation) {
                // The start value is the other end: expanding starts at 0, collapsing at 1.
                n_2 toolbar = (n_2) target;
                n_2.a(toolbar, expanding ? 0.0F : 1.0F);
    }
}
