package app.screens;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;
import ui.overlay.ScanController;

/**
 * Applies the scanner fragment's pinch zoom to the camera (moved out of the merged runnable
 * testSuite.e.c_2, its case 13); ZoomGestureListener posts it after each scale step.
 */
public final class ScannerZoomTask implements Runnable {
    public final Object target;

    public ScannerZoomTask(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ScannerFragment scannerFragment = (ScannerFragment) this.target;
        Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
        ScanController scanController = scannerFragment.scanController;
        if (scanController != null) {
            // The cast truncates the zoom level toward zero. Only a level of -1 or lower
            // becomes negative and throws.
            int zoom = (int) scannerFragment.zoom;
            if (zoom < 0) {
                throw new IllegalArgumentException("Zoom value must be greater than or equal to zero");
            }
            // Zoom changes and camera parameter updates happen under the controller's
            // lock, so concurrent callers cannot interleave them.
            synchronized (scanController.initializeLock) {
                if (zoom != scanController.zoom) {
                    scanController.zoom = zoom;
                    // When the camera is not started, only the stored zoom changes. That
                    // value is the one kept for the camera.
                    if (scanController.previewActive) {
                        Camera camera = scanController.getCamera();
                        if (camera != null) {
                            Camera.Parameters parameters = camera.getParameters();
                            if (parameters.isZoomSupported() && parameters.getZoom() != zoom) {
                                // The zoom is clamped to the camera maximum. For example,
                                // a zoom of 40 with a maximum of 30 sets 30.
                                parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
                            }
                            // The parameters are written back even when zoom is
                            // unsupported or unchanged.
                            camera.setParameters(parameters);
                        }
                    }
                }
            }
            scanController.zoom = zoom;
        }
        return;
    }
}
