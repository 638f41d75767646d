/*
 * Routes pinch scale events by mode. Mode 0 hands them to a new ScannerZoomListener for a
 * ScannerFragment target; any other mode writes to a ScaleState target.
 */
package app.screens;

import android.os.Handler;
import android.view.ScaleGestureDetector;

import gesture.ScaleState;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public static final int MODE_DEFAULT = 0;
    
    public final Object target;
    public final int mode;

    public ZoomGestureListener(final Object target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // target must be the type the mode expects, or the cast throws.
        switch (mode) {
            case MODE_DEFAULT:
                return new ScannerZoomListener((ScannerFragment) target).onScale(scaleGestureDetector);
            default: {
                ScaleState state = (ScaleState) target;
                state.scaling = true;
                float scale = scaleGestureDetector.getScaleFactor();
                // The scale factor becomes a signed delta, doubled: 1.1 gives 0.2, and 0.95 gives
                // -0.1.
                state.scaleDelta = (scale - 1.0f) * 2.0f;
                return true;
            }
        }
    }
}
