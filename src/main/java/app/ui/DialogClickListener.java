/*
 * Dialog button handler that opens the app settings for the owner activity, together with either
 * the location or the camera permission launcher.
 */
package app.ui;

import android.content.DialogInterface;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BasePermissionActivity owner;

    public DialogClickListener(BasePermissionActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 uses the location launcher; any other type uses the camera launcher.
        switch (type) {
            case 0:
                AppUtils.openAppSettings(owner, owner.getLocationPermissionLauncher());
                break;
            default:
                AppUtils.openAppSettings(owner, owner.getCameraPermissionLauncher());
                break;
        }
    }
}
