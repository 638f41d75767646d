/*
 * Holds one back camera, one preview surface and one decoder for the scanner view, shared across
 * start and release cycles. start builds the decoder under initializeLock, adds the surface to the
 * view once, opens the camera and starts the preview if the surface already exists. Otherwise
 * surfaceCreated starts it later, whichever comes last. surfaceDestroyed and a first code in
 * scanMode 0 only stop the preview, while releaseResources also closes the camera and drops the
 * decoder.
 */
package ui.overlay;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.List;

/**
 * Runs the back camera into the QR scanner view: the preview is shown in a surface inside the
 * view, and each preview frame is handed to the view's decoder (CodeScannerView.decodeFrame). A
 * decoded code goes to decodeCallback, a decoding failure to the error callback.
 */
public final class ScanController implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ScanController";
    /**
     * A single QR_CODE format; start reads formats only when it builds a new decoder.
     */
    public static final List DEFAULT_FORMATS = Collections.singletonList(BarcodeFormat.QR_CODE);

    /**
     * Guards only initialized and decoderHolder; the camera and surface fields are used without
     * it.
     */
    public final Object initializeLock = new Object();
    public final Activity activity;
    public final CodeScannerView scannerView;
    public List formats = DEFAULT_FORMATS;
    public boolean initialized;
    public boolean previewActive;
    public DecoderHolder decoderHolder;
    /** 0 stops after the first code, 1 keeps scanning. */
    public int scanMode;
    public boolean autoFocusEnabled = true;
    public boolean flashEnabled;
    public DecodeCallback decodeCallback;
    public ErrorCallback errorCallback;
    /** Set by the screen along with decodeCallback; only decodeCallback is called. */
    public DecodeCallback resultCallback;
    /** The zoom level last applied by app.screens.ScannerZoomTask (0 until the first pinch). */
    public int zoom;

    private Camera camera;
    private SurfaceView surface;
    private boolean surfaceReady;
    private int frameWidth;
    private int frameHeight;

    /** The open camera, or null while it is closed. */
    public Camera getCamera() {
        return camera;
    }

    public ScanController(Activity activity, CodeScannerView scannerView) {
        this.activity = activity;
        this.scannerView = scannerView;
        // The callback field is read per result, so the screen may set it after construction. In
        // scanMode 0, stopPreview clears the preview callback before the result is delivered, so
        // no further frames reach decodeFrame.
        scannerView.setDecodeCallback(result -> {
            DecodeCallback callback = decodeCallback;
            if (scanMode == 0) {
                stopPreview();
            }
            if (callback != null) {
                callback.onDecoded(result);
            }
        });
        // A decoding error is dropped when no errorCallback is set at that moment.
        scannerView.setErrorCallback(thrown -> {
            ErrorCallback callback = errorCallback;
            if (callback != null) {
                callback.onError(thrown);
            }
        });
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        this.autoFocusEnabled = enabled;
        applyAutoFocusMode();
    }

    public void setFlashEnabled(boolean enabled) {
        // The flag is kept even while the camera is closed; start applies it again after opening.
        this.flashEnabled = enabled;
        Camera cam = camera;
        if (cam != null) {
            try {
                Camera.Parameters params = cam.getParameters();
                List<String> modes = params.getSupportedFlashModes();
                String mode = enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
                // A mode the device does not list is skipped, leaving the current flash mode
                // unchanged.
                if (modes != null && modes.contains(mode)) {
                    params.setFlashMode(mode);
                    cam.setParameters(params);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "flash: " + e);
            }
        }
    }

    public void applyAutoFocusMode() {
        Camera cam = camera;
        if (cam != null) {
            try {
                Camera.Parameters params = cam.getParameters();
                List<String> modes = params.getSupportedFocusModes();
                // With autofocus off the fixed mode is requested; on devices without it the focus
                // mode stays as it was.
                String mode = autoFocusEnabled ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
                if (modes != null && modes.contains(mode)) {
                    params.setFocusMode(mode);
                    cam.setParameters(params);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "focus: " + e);
            }
        }
    }

    /** Drops the decoder so the next start builds it with the current formats. */
    public void resetCamera() {
        synchronized (initializeLock) {
            decoderHolder = null;
        }
    }

    /** Opens the camera (once) and starts the preview as soon as the surface is ready. */
    public void start() {
        synchronized (initializeLock) {
            // Only the first start after a release, or one after resetCamera, builds a decoder, so
            // a formats change takes effect only then.
            if (!initialized) {
                decoderHolder = new DecoderHolder(formats);
                initialized = true;
            } else if (decoderHolder == null) {
                decoderHolder = new DecoderHolder(formats);
            }
        }
        if (surface == null) {
            surface = new SurfaceView(activity);
            surface.getHolder().addCallback(this);
            // Index 0 puts the preview beneath the view's other children; its holder callbacks
            // drive startPreview and stopPreview.
            scannerView.addView(surface, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (camera == null) {
            try {
                // Camera.open returns null when there is no back-facing camera. Both that and a
                // thrown failure leave camera null, so the next start tries again.
                camera = Camera.open();
            } catch (RuntimeException e) {
                ErrorCallback callback = errorCallback;
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            if (camera == null) {
                return;
            }
            // A newly opened camera gets the stored focus and flash settings.
            applyAutoFocusMode();
            setFlashEnabled(flashEnabled);
        }
        // Before surfaceCreated the preview cannot start here; surfaceCreated starts it instead.
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        Camera cam = camera;
        // Makes a second call from start or surfaceCreated a no-op while the preview runs.
        if (cam == null || previewActive) {
            return;
        }
        try {
            cam.setPreviewDisplay(surface.getHolder());
            // The size is saved for onPreviewFrame, which drops frames until both sides are
            // positive.
            Camera.Size size = cam.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            cam.setPreviewCallback(this);
            cam.startPreview();
            previewActive = true;
        } catch (Exception e) {
            ErrorCallback callback = errorCallback;
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void stopPreview() {
        Camera cam = camera;
        if (cam != null && previewActive) {
            cam.setPreviewCallback(null);
            cam.stopPreview();
        }
        // Cleared even without a camera, so the next startPreview is not blocked.
        previewActive = false;
    }

    /** Stops the preview and closes the camera; start opens it again. */
    public void releaseResources() {
        stopPreview();
        Camera cam = camera;
        // The field is cleared before release, so getCamera never hands out a released camera.
        camera = null;
        if (cam != null) {
            cam.release();
        }
        synchronized (initializeLock) {
            // The next start then builds a fresh decoder from the current formats.
            initialized = false;
            decoderHolder = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data != null && frameWidth > 0 && frameHeight > 0) {
            scannerView.decodeFrame(data, frameWidth, frameHeight);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open and a new surfaceCreated restarts it.
        surfaceReady = false;
        stopPreview();
    }
}
