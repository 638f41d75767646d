package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity

class DisclaimerUncheckAction(private val activity: DisclaimerActivity, private val index: Int) : Function0<Unit> {

	override fun invoke() {
		uncheck()
	}

	/**
	 * Indexes 0 to 3 select the camera, audio, location or photo checkbox. Any other index
	 * unchecks the camera box.
	 */
	fun uncheck() {
		when (index) {
			0 -> activity.binding.cameraCheckBox.isChecked = false
			1 -> activity.binding.audioCheckBox.isChecked = false
			2 -> activity.binding.locationCheckBox.isChecked = false
			3 -> activity.binding.photoCheckBox.isChecked = false
			else -> activity.binding.cameraCheckBox.isChecked = false
		}
	}
}
