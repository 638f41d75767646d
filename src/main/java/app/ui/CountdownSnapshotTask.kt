/*
 * Counts down in tvTimer, one number per second depending on the timer mode, then clears the label
 * and takes a snapshot; because it writes views, it must run on the main thread.
 */
package app.ui

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity

import kotlinx.coroutines.delay

suspend fun countdownSnapshotTask(activity: MainActivity) {
    // Timer mode ordinal 1 counts down from 3, ordinal 2 from 10; any other mode shoots at once
    when (activity.timerMode.ordinal) {
        1 -> {
            for (i in 3 downTo 1) {
                activity.binding.tvTimer.text = i.toString()
                // delay is cancellable, so cancelling the coroutine mid-count stops before the
                // snapshot and leaves the last digit showing.
                delay(1000L)
            }
        }

        2 -> {
            for (i in 10 downTo 1) {
                activity.binding.tvTimer.text = i.toString()
                delay(1000L)
            }
        }

        else -> Unit
    }

    activity.binding.tvTimer.text = ""
    activity.binding.cameraView.takePictureSnapshot()
}
