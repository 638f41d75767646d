/*
 * Implements all three animation callbacks as no-ops, for use where a listener is required but no
 * reaction is wanted.
 */
package app.ui;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {}
    @Override
    public final void onAnimationRepeat(Animation animation) {}
    @Override
    public final void onAnimationStart(Animation animation) {}
}
