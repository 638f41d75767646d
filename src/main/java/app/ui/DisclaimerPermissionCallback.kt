package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity

class DisclaimerPermissionCallback(private val activity: DisclaimerActivity, private val index: Int) : Function1<List<String>, Unit> {

	/**
	 * The granted permissions are ignored and only index picks the event name. Indexes above 3 log as
	 * photo access, and every branch logs before proceeding.
	 */
	override fun invoke(s: List<String>) {
		when (index) {
			0 -> {
				AppUtils.trackEnable(activity, "PermissionScr_CameraAccess_On")
				activity.proceedIfPermissionsGranted()
			}
			1 -> {
				AppUtils.trackEnable(activity, "PermissionScr_AudioAccess_On")
				activity.proceedIfPermissionsGranted()
			}
			2 -> {
				AppUtils.trackEnable(activity, "PermissionScr_LocationAccess_On")
				activity.proceedIfPermissionsGranted()
			}
			3 -> {
				AppUtils.trackEnable(activity, "PermissionScr_PhotoAccess_On")
				activity.proceedIfPermissionsGranted()
			}
			else -> {
				AppUtils.trackEnable(activity, "PermissionScr_PhotoAccess_On")
				activity.proceedIfPermissionsGranted()
			}
		}
	}
}
