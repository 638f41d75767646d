/*
 * Ticks the tvVideoTimer text: each second, while MainActivity's pendingJob is active, it shows
 * startTime as elapsed time (65 gives "01:05") and increments it.
 */
package app.ui

import android.text.format.DateUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import kotlinx.coroutines.delay

class ElapsedTimeUpdater(private val activity: MainActivity) {

	suspend fun updateElapsedTime() {
		while (true) {
			val job = activity.pendingJob
			if (job != null && job.isActive) {
				activity.binding.tvVideoTimer.text = DateUtils.formatElapsedTime(activity.startTime)
				activity.startTime++
				delay(1000L)
			} else {
				return
			}
		}
	}
}
