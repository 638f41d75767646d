package com.google.android.material.navigation;

import android.view.animation.LinearInterpolator;

import anim.Interpolators;

public final class f_2 extends e {
    @Override
    public final float a(float progress, float target) {
        LinearInterpolator linear = Interpolators.LINEAR;
        // Linear blend from 0.4 at progress 0 to 1.0 at progress 1.
        return (progress * 0.6f) + 0.4f;
    }
}
