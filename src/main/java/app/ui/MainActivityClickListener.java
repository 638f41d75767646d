/*
 * Click handler for MainActivity dialogs, where type picks the action. Type 0 marks a pending
 * permission check and opens the app settings; any other type closes the activity. Both first
 * record the click and dismiss the dialog.
 */
package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

import helper.ScreenHelper;
import app.helper.ActivityHelper;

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
        switch (type) {
            case 0: {
                ScreenHelper companion = MainActivity.defaultConfig;
                // The flag is set before the settings screen opens, so the activity can check
                // permissions again when the user comes back.
                activity.setPendingPermissionCheck(true);
                ScreenHelper.recordClick(activity);
                ActivityHelper.dismissDialog();
                AppUtils.openAppSettings(activity, null);
                break;
            }
            default: {
                ScreenHelper companion = MainActivity.defaultConfig;
                ScreenHelper.recordClick(activity);
                ActivityHelper.dismissDialog();
                // Any type other than 0 finishes the activity.
                activity.finish();
                break;
            }
        }
    }
}
