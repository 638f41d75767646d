/*
 * Click handler for the digital compass screen that either leaves the screen or opens the compass
 * chooser, depending on an index fixed at construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalCompassClickListener implements View.OnClickListener {
    public final int index;
    public final DigitalCompassActivity activity;

    public DigitalCompassClickListener(DigitalCompassActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Index 0 goes back. Any other index opens ChangeCompassActivity. That screen receives the
     * activity's current isQiblaCompass value as the "qib_la_compass" extra and is launched
     * through settingsLauncher, not startActivity.
     */
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                int DEFAULT_FLAG = DigitalCompassActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Leaving goes through the activity's cancelAndFinish.
                this.activity.cancelAndFinish();
                break;
            }
            default: {
                DigitalCompassActivity activity = this.activity;
                int DEFAULT_FLAG1 = DigitalCompassActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent compassIntent = new Intent(activity, ChangeCompassActivity.class);
                // isQiblaCompass is read at click time, so the chooser gets the value current at
                // the tap, not the value from when the listener was made.
                compassIntent.putExtra("qib_la_compass", activity.isQiblaCompass);
                activity.getSettingsLauncher().launch(compassIntent);
            }
        }
    }
}
