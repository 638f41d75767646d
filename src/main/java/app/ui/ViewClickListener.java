/*
 * Click handler for BasePermissionActivity dialogs. Types 0, 1 and 2 each flag a permission check
 * on resume, record the click, dismiss the dialog and open the app settings; any other type only
 * records the click and dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import helper.ScreenHelper;
import app.helper.ActivityHelper;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final BasePermissionActivity owner;

    public ViewClickListener(BasePermissionActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The switch picks a case by value, not by position, so default, though it comes second,
        // only runs for types other than 0, 1 and 2. Every case ends with break, so none falls
        // into the next.
        switch (type) {
            case 0:
                BasePermissionActivity permissionActivity = owner;
                permissionActivity.checkPermissionsOnResume = true;
                ScreenHelper.recordClick(permissionActivity);
                ActivityHelper.dismissDialog();
                AppUtils.openAppSettings(permissionActivity, null);
                break;
            default:
                // For other types, the dialog is dismissed without opening settings or flagging a
                // permission check.
                ScreenHelper.recordClick(owner);
                ActivityHelper.dismissDialog();
                break;
            case 1:
                owner.checkPermissionsOnResume = true;
                ScreenHelper.recordClick(owner);
                ActivityHelper.dismissDialog();
                AppUtils.openAppSettings(owner, null);
                break;
            case 2:
                owner.checkPermissionsOnResume = true;
                ScreenHelper.recordClick(owner);
                ActivityHelper.dismissDialog();
                AppUtils.openAppSettings(owner, null);
                break;
        }
    }
}
