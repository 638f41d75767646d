/*
 * Keeps a view visually in place when the keyboard's inset change moves it, then glides it to its
 * new position. onPrepare records the view's screen Y before layout changes, and onStart measures
 * the Y after layout. The view is offset by the difference so it first appears where it was.
 * onProgress scales that offset toward zero with the IME animation's fraction, and onEnd clears
 * it. For example, startY 1200 and endY 900 give an offset of 300, which becomes 150 at fraction
 * 0.5.
 */
package app.ime;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import com.google.android.material.animation.AnimationUtils;

/**
 * Updates the {@link View}'s translation to move it in sync with the keyboard enter/exit
 * animation.
 */
public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;

    /**
     * Reused by both location queries so no array is allocated per animation. Index 1 holds the
     * screen Y.
     */
    public final int[] locationBuffer = new int[2];
    public int startY;
    public int translationY;

    public ImeTranslationCallback(View view) {
        // DISPATCH_MODE_STOP keeps these inset animation callbacks from being dispatched on to the
        // view's descendants.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(locationBuffer);
        startY = locationBuffer[1];
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(locationBuffer);
        int endY = locationBuffer[1];
        // Positive when the view moved up, so translating by it puts the view back at its
        // pre-layout position.
        this.translationY = startY - endY;
        view.setTranslationY(translationY);
        return bounds;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List list) {
        for (Object m : list) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) m;
            // Only the first IME animation in the list drives the translation. Other inset
            // animations leave the offset unchanged.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                float translation = AnimationUtils.lerp(
                        translationY, 0,
                        animation.getInterpolatedFraction()
                );
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0F);
    }
}
