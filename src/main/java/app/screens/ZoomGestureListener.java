package app.screens;

import android.os.Handler;
import android.view.ScaleGestureDetector;

import gesture.ScaleState;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public static final int MODE_DEFAULT = 0;
    
    public final Object target;
    public final int mode;

    /**
     * With MODE_DEFAULT, target must be a ScannerFragment; any other mode requires a ScaleState.
     * Otherwise onScale throws ClassCastException.
     */
    public ZoomGestureListener(final Object target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case MODE_DEFAULT: {
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                ScannerFragment scannerFragment = (ScannerFragment) target;
                // Drops pending zoom updates so that only the one posted below runs.
                scannerFragment.handler.removeCallbacksAndMessages(null);

                float scale = scaleGestureDetector.getScaleFactor();
                // Each event moves zoom by exactly one step, whatever the size of the factor.
                if (scale > 1.0f) {
                    scannerFragment.zoom += 1;
                } else if (scale < 1.0f) {
                    scannerFragment.zoom -= 1;
                }
                float ratio = scannerFragment.zoom;
                // Keeps zoom within 1..90. Example: 90 followed by a pinch out gives 91, which is
                // stored as 90.
                if (ratio > 90f) {
                    ratio = 90f;
                }
                scannerFragment.zoom = 1.0f < ratio ? ratio : 1.0f;

                Handler handler = scannerFragment.handler;
                com.ironsource.mediationsdk.testSuite.e.c_2 runnable = new com.ironsource.mediationsdk.testSuite.e.c_2(scannerFragment, 13);
                handler.postDelayed(runnable, 0L);
                return true;

            }
            default: {
                ScaleState state = (ScaleState) target;
                state.scaling = true;
                float scale = scaleGestureDetector.getScaleFactor();
                // Example: a factor of 1.1 gives a delta of 0.2.
                state.scaleDelta = (scale - 1.0f) * 2.0f;
                return true;
            }
        }
    }
}
