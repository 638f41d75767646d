/*
 * Hosts a code scanner screen. onCreateView binds the CodeScannerView, and onViewCreated wraps it
 * in a ScanController and a pinch detector. onResume asks MainActivity to close its camera with a
 * ScannerStarter for this fragment. configureScanner sets formats, focus, flash and ScannerHolder
 * callbacks on the controller, while stopScanner detaches decoding and releases the camera.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.overlay.DecoderHolder;
import ui.overlay.FormatDecoder;
import ui.overlay.ScanController;
import widgets.RecyclerBinding;

public final class ScannerFragment extends BaseAdFragment
        implements View.OnTouchListener {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    public RecyclerBinding binding;

    /**
     * Null until onViewCreated finds the scanner view and an activity; every method here checks it
     * before use.
     */
    public ScanController scanController;

    /**
     * Starts at 1 and is kept within 1..90 by ScannerZoomListener.
     */
    public float zoom = 1.0f;

    /**
     * Cleared by stopScanner; nothing in this class sets it true.
     */
    public boolean scanning;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Text of the last decoded result, written by ScannerHolder.onDecoded.
     */
    public String resultText;

    public ScaleGestureDetector scaleDetector;

    /**
     * Does nothing when scanController is null, so it must run after onViewCreated.
     */
    public final void configureScanner() {
        List formats = ScanController.DEFAULT_FORMATS;
        ScanController scanController = this.scanController;
        if (scanController != null) {
            List formatsCopy = formats;
            // Formats are swapped under the controller's initialize lock. If the controller is
            // already initialized and has a decoder, that decoder's POSSIBLE_FORMATS hint is
            // updated too, so it uses the new list.
            synchronized (scanController.initializeLock) {
                Objects.requireNonNull(formatsCopy);
                scanController.formats = formatsCopy;
                if (scanController.initialized) {
                    DecoderHolder holder = scanController.decoderHolder;
                    if (holder != null) {
                        FormatDecoder decoder = holder.decoder;
                        EnumMap hints = decoder.hints;
                        hints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, formatsCopy);
                        decoder.reader.applyHints(hints);
                    }
                }
            }

            ScanController current = this.scanController;
            if (current != null) {
                current.resetCamera();
            }
            scanController.applyAutoFocusMode();
            scanController.scanMode = 1;
            scanController.setAutoFocusEnabled(true);
            scanController.setFlashEnabled(false);
            ScanController controller = this.scanController;
            if (controller != null) {
                // Decode and error events end in ScannerHolder, which opens the result screen or
                // shows the error message.
                controller.decodeCallback = new ScannerHolder(this);
            }

            scanController.setErrorCallback(new ScannerHolder(this));

            scanController.resultCallback = new ScannerHolder(this);
        }
    }

    /**
     * Detaches the decode callback first, so no result is delivered while the camera is torn down.
     * Preview is stopped and resources released only for an initialized controller. scanning is
     * cleared and callback runs in every case, including a null controller.
     */
    public final void stopScanner(final Function0 callback) {
        ScanController scanController = this.scanController;
        if (scanController != null) {
            scanController.decodeCallback = null;
        }

        if (scanController != null && scanController.initialized) {
            if (scanController.previewActive) {
                scanController.stopPreview();
            }
            scanController.releaseResources();
        }

        this.scanning = false;
        if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.scanner_fragment, container, false);
        int i = R.id.scanner_view;
        CodeScannerView scannerView = (CodeScannerView) ViewBindings.findChildViewById(inflate, R.id.scanner_view);
        if (scannerView == null) {
            String string = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        } else {
            // binding.rootView is the FrameLayout root and binding.label is the scanner view.
            binding = new RecyclerBinding((FrameLayout) inflate, scannerView, 20);
            FrameLayout root = (FrameLayout) binding.rootView;
            return root;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity must be a MainActivity or this cast throws.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // No scanning starts in this method; the ScannerStarter is handed to closeCamera.
            activity.closeCamera(new ScannerStarter(this));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event != null) {
            ScaleGestureDetector scaleGestureDetector = scaleDetector;
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(event);
            }
        }
        // Always returns true, so the root consumes every touch and keeps receiving the gesture's
        // later events. Without a detector, the events are dropped.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // Null when there is no context; onTouch then ignores touches.
        scaleDetector = context != null ? new ScaleGestureDetector(context,
                new ScannerZoomListener(this)) : null;

        // Reset before rebuilding, so a controller from an earlier view is not reused when the
        // scanner view or activity is missing.
        scanController = null;
        if (binding != null) {
            CodeScannerView scannerView = binding != null ?
                    (CodeScannerView) binding.label :
                    null;
            if (scannerView != null) {
                FragmentActivity act = getActivity();
                if (act != null) {
                    scanController = new ScanController(act, scannerView);
                }
            }
        }

        // Touches on the root go to onTouch for pinch zoom.
        if (binding != null) {
            ((FrameLayout) binding.rootView).setOnTouchListener(this);
        }
    }
}
