package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity

class DisclaimerUncheckAction(private val activity: DisclaimerActivity, private val index: Int) : Function0<Unit> {

	override fun invoke() {
		uncheck()
	}

	/**
	 * The indexes DisclaimerActivity gives: 1 camera, 2 audio, 3 location, 0 and 4 photos (below
	 * and from API 33). Any other index unchecks the photo switch.
	 */
	fun uncheck() {
		when (index) {
			1 -> activity.binding.switchTwo.isChecked = false
			2 -> activity.binding.switchOne.isChecked = false
			3 -> activity.binding.switchThree.isChecked = false
			else -> activity.binding.switchFour.isChecked = false
		}
	}
}
