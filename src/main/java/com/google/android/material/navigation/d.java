/*
 * Passes each frame's animated value, with the offset fixed at construction, to the controller's c
 * method; the animator must produce Float values or the cast throws.
 */
package com.google.android.material.navigation;

import android.animation.ValueAnimator;

public final class d implements ValueAnimator.AnimatorUpdateListener {
    public final float a;
    public final g_2 b;

    public d(g_2 controller, float offset) {
        this.b = controller;
        this.a = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        b.c(animatedValue, a);
    }
}
