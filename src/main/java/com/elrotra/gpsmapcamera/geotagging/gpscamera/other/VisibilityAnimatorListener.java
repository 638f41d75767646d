/*
 * Uses its mode to choose an effect on animation events. Mode 0 hides a ViewGroup when the
 * animation ends, and mode 1 shows it when the animation starts. Any other mode runs a Function0
 * at start, and cancel and repeat events are ignored.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;

    public VisibilityAnimatorListener(Object target, int i) {
        mode = i;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = mode;
        // GONE also gives up layout space. Because a cancelled Android animator still calls
        // onAnimationEnd, the view is hidden after a cancel as well.
        if (i == 0) {
            ((ViewGroup) target).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = mode;
        // mode 0 does nothing on start
        if (i == 1) {
            ((ViewGroup) target).setVisibility(View.VISIBLE);
        } else if (i != 0) {
            ((Function0) target).invoke();
        }
    }
}
