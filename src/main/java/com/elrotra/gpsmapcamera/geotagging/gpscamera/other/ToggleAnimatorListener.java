package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final boolean expanding;
    public final int mode;
    public final Object target;

    /**
     * Modes 0 and 1 need a Function1 as target; other modes need an n_2.
     */
    public ToggleAnimatorListener(Object target, boolean z, int i) {
        mode = i;
        this.target = target;
        this.expanding = z;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                ((Function1) target).invoke(!expanding);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                ((Function1) target).invoke(!expanding);
                break;
            default:
                n_2 toolbar = (n_2) this.target;
                // The end value matches the start: expanding runs 0 to 1, collapsing 1 to 0.
                n_2.a(toolbar, expanding ? 1.0F : 0.0F);

                // After the animation the layout's clip fields are cleared and it is redrawn.
                ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) toolbar.g;
                layout.b = null;
                layout.c = 0.0F;
                layout.invalidate();

                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            // Only mode 2 sets a start value; in onAnimationEnd every mode except 0 and 1 is
            // treated as an n_2.
            case 2:
                n_2 toolbar = (n_2) target;
                n_2.a(toolbar, expanding ? 0.0F : 1.0F);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
