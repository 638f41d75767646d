package app.screens;

import android.app.Activity;
import android.util.Log;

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

    @Override
    public void onError(Throwable thrown) {
        Log.w("ScannerFragment", "scan failed", thrown);
    }
}
