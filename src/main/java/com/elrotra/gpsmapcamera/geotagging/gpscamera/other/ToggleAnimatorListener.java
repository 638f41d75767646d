/*
 * Reports the opposite of the expanding flag to a Kotlin callback when an animation ends. Start
 * events pass through to AnimatorListenerAdapter, whose start method is empty.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Passed to the callback inverted, so true sends false.
     */
    public final boolean expanding;
    public final int mode;
    public final Object target;

    /**
     * Modes 0 and 1 need a Function1 as target (the search view's mode is SearchViewAnimatorListener).
     */
    public ToggleAnimatorListener(Object target, boolean z, int i) {
        mode = i;
        this.target = target;
        this.expanding = z;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        // Modes 0 and 1 behave the same; any other mode ignores the end event.
        switch (mode) {
            case 0:
                // If animation is null this check throws before the callback runs.
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                ((Function1) target).invoke(!expanding);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                ((Function1) target).invoke(!expanding);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Every mode falls through to the adapter's default.
        switch (mode) {
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
