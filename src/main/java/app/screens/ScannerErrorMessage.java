package app.screens;

import androidx.fragment.app.FragmentActivity;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.jvm.internal.Intrinsics;

// Kind 12 of the merged runnable c_2 (com.ironsource.mediationsdk.testSuite.e), moved out: the QR
// scanner's error message, run on the UI thread.
public final class ScannerErrorMessage implements Runnable {
    public final Object target;

    public ScannerErrorMessage(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // This target is the activity, not the fragment. The message needs only a context.
        FragmentActivity fragmentActivity = (FragmentActivity) this.target;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$this_apply");
        AppUtils.showMessage(fragmentActivity, "QR Scanner error");
    }
}
