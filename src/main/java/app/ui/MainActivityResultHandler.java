/*
 * Handles activity results for MainActivity. Type 0 re-checks the fine location permission and
 * switches between the permission card and the stamp layout; any other type only refreshes the
 * location.
 */
package app.ui;

import android.Manifest;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

public final class MainActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        switch (type) {
            case 0: {
                ActivityResult result = (ActivityResult) o;

                // Without the permission, the stamp is hidden and the permission card is shown.
                if (!AppUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ConstraintLayout clStamp = activity.getBinding().clStamp;
                    AppUtils.hide(clStamp);

                    CardView permissionView = activity.getBinding().permissionView;
                    AppUtils.show(permissionView);
                } else {
                    CardView permissionView = activity.getBinding().permissionView;
                    AppUtils.hide(permissionView);

                    ConstraintLayout clStamp = activity.getBinding().clStamp;
                    AppUtils.show(clStamp);

                    activity.refreshLocation();
                }

                break;
            }
            // Any type other than 0 refreshes the location whatever the result.
            default: {
                ActivityResult result = (ActivityResult) o;
                activity.refreshLocation();
                break;
            }
        }
    }
}
