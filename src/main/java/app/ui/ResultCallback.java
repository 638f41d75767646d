/*
 * Activity result handler for BasePermissionActivity: type 0 requests the location permission
 * again and any other type requests the camera permission, whatever the result.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles result callbacks for different permissions (location and camera).
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int type;
    public final BasePermissionActivity owner;

    public ResultCallback(BasePermissionActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (type) {
            case 0: {
                ActivityResult result = (ActivityResult) o;
                // null is passed as the argument of the location request.
                owner.requestLocationPermission(null);
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) o;
                owner.requestCameraPermission();
                break;
            }
        }
    }
}
