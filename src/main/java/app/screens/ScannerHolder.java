package app.screens;

import android.app.Activity;

import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.QrResultOpener;
import com.google.zxing.Result;

/**
 * configureScanner hands a new holder to each of its three callbacks.
 */
public final class ScannerHolder implements DecodeCallback, ErrorCallback {
    public final ScannerFragment scanner;

    public ScannerHolder(ScannerFragment scanner) {
        this.scanner = scanner;
    }

    /** A decoded code: its text is kept and the QR result screen opens with it (no image). */
    @Override
    public void onDecoded(Result result) {
        scanner.resultText = result.getText();
        Activity activity = scanner.getActivity();
        if (activity != null) {
            new QrResultOpener(activity, scanner.resultText, null).invoke(false);
        }
    }

    /** A scanner error: its message shows on the UI thread. */
    @Override
    public void onError(Throwable thrown) {
        Activity activity = scanner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ScannerErrorMessage(activity));
        }
    }
}
