package app.screens;

import android.os.Handler;
import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Intrinsics;

/**
 * The QR scanner's pinch zoom (moved out of the merged ZoomGestureListener, its MODE_DEFAULT):
 * each scale event moves the fragment's zoom one step and posts a ScannerZoomTask.
 */
public final class ScannerZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ScannerFragment scannerFragment;

    public ScannerZoomListener(ScannerFragment scannerFragment) {
        this.scannerFragment = scannerFragment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ScannerFragment scannerFragment = this.scannerFragment;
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
        ScannerZoomTask runnable = new ScannerZoomTask(scannerFragment);
        handler.postDelayed(runnable, 0L);
        return true;
    }
}
