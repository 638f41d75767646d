package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity;

import kotlin.jvm.internal.Intrinsics;

// Kind 3 of the merged runnable c_2 (com.ironsource.mediationsdk.testSuite.e), moved out: ends the
// disclaimer's two-step back press.
public final class DisclaimerBackPressReset implements Runnable {
    public final Object target;

    public DisclaimerBackPressReset(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DisclaimerActivity disclaimerActivity = (DisclaimerActivity) this.target;
        Intrinsics.checkNotNullParameter(disclaimerActivity, "this$0");
        // Clears the armed flag so the activity can act again once the delay has passed.
        disclaimerActivity.backPressArmed = false;
    }
}
