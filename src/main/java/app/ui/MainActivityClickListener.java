package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

import helper.ScreenHelper;
import dots.internal.IndicatorUtils;

/**
 * Handles click events within MainActivity using a single listener.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 sets pendingPermissionCheck before opening app settings. Any other type records
        // the click, dismisses the dialog and closes the activity.
        switch (type) {
            case 0: {
                ScreenHelper companion = MainActivity.defaultConfig;
                activity.pendingPermissionCheck = true;
                ScreenHelper.recordClick(activity);
                IndicatorUtils.dismissDialog();
                AppUtils.openAppSettings(activity, null);
                break;
            }
            default: {
                ScreenHelper companion = MainActivity.defaultConfig;
                ScreenHelper.recordClick(activity);
                IndicatorUtils.dismissDialog();
                activity.finish();
                break;
            }
        }
    }
}
