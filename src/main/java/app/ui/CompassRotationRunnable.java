/*
 * Task that updates the compass needle once, rotating it by 360 minus the stored angle.
 */
package app.ui;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompassRotationRunnable implements Runnable {
    public final DigitalCompassActivity activity;
    public final float angle;

    public CompassRotationRunnable(DigitalCompassActivity digitalCompassActivity, float angle) {
        this.activity = digitalCompassActivity;
        this.angle = angle;
    }

    @Override
    public final void run() {
        DigitalCompassActivity activity = this.activity;
        float angle = this.angle;
        int i = DigitalCompassActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The angle is not normalized: 90 gives 270, 0 gives 360, and 370 gives -10.
        activity.rotateNeedle(360 - angle);
    }
}
