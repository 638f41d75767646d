package app.ui

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

/**
 * Runs when location permission is denied on a stamp editor screen: a dialog that cannot be
 * cancelled offers the app settings, opened through the activity's launcher so that on return
 * location permission is asked for again.
 */
class LocationSettingsPrompt(private val activity: LocationBaseActivity) : () -> Any? {
    override fun invoke(): Any? {
        AlertDialog.Builder(activity).setTitle(activity.getString(R.string.permission_required))
            .setMessage(activity.getString(R.string.location_permission_message))
            .setPositiveButton(activity.getString(R.string.open_settings)) { _, _ ->
                @Suppress("UNCHECKED_CAST")
                AppUtils.openAppSettings(activity, activity.activityLauncher as ActivityResultLauncher<Intent>)
            }
            .setNegativeButton(activity.getString(R.string.dialog_cancel), null)
            .setCancelable(false).show()
        return Unit
    }
}
