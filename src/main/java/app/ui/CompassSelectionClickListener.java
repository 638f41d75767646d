/*
 * Click handler for the compass selection screen, with its action picked by an index fixed at
 * construction. Index 0 only logs a settings-click event and opens nothing. Index 1 opens the
 * digital compass with the qib_la_compass extra set to false. Every other index, including
 * negative ones, opens it with the extra set to true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompassSelectionClickListener implements View.OnClickListener {
    public final int index;
    public final CompassSelectionActivity activity;

    public CompassSelectionClickListener(CompassSelectionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch(index) {
            case 0: {
                int DEFAULT_CODE = CompassSelectionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.logEvent("CompassSelectionScr_Setting_Click");
            }
            break;
            case 1: {
                int DEFAULT_CODE = CompassSelectionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent compassIntent = new Intent(activity, DigitalCompassActivity.class);
                compassIntent.putExtra("qib_la_compass", false);
                activity.startActivity(compassIntent);
            }
            break;
            // Any index other than 0 and 1, for example 2, ends up here.
            default:
            {
                int DEFAULT_CODE1 = CompassSelectionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent compassIntent1 = new Intent(activity, DigitalCompassActivity.class);
                compassIntent1.putExtra("qib_la_compass", true);
                activity.startActivity(compassIntent1);
            }
        }
    }
}
