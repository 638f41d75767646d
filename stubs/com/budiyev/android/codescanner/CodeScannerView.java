// Stand-in for code-scanner's CodeScannerView (no registry serves the library): the view that holds the camera
// preview, and a small QR decoder. Whoever runs the camera hands it frames (the luminance plane first, as in
// NV21); a QR code found in a frame goes to the DecodeCallback, a failure other than "no code here" to the
// ErrorCallback, both on the main thread. Decoding uses ZXing (com.google.zxing:core).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CodeScannerView extends FrameLayout {
    private final QRCodeReader reader = new QRCodeReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DecodeCallback decodeCallback;
    private volatile ErrorCallback errorCallback;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    /**
     * Looks for a QR code in one frame of width x height pixels and returns whether one was found.
     * May run on any thread; the callbacks are posted to the main thread.
     */
    public boolean decodeFrame(byte[] frame, int width, int height) {
        final Result result;
        synchronized (reader) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException notFound) {
                return false;
            } catch (RuntimeException thrown) {
                final ErrorCallback callback = errorCallback;
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(thrown));
                }
                return false;
            } finally {
                reader.reset();
            }
        }
        final DecodeCallback callback = decodeCallback;
        if (callback != null) {
            mainHandler.post(() -> callback.onDecoded(result));
        }
        return true;
    }
}
