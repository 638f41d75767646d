package helpers

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import java.util.TimerTask

/**
 * Run every second by WidgetActivity on the Timer's thread: once the screen is off again the
 * card is closed, so that the next screen-on opens a fresh one instead of stacking them.
 */
class WidgetTimerTask(private val activity: Activity) : TimerTask() {

    override fun run() {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            activity.runOnUiThread { activity.finish() }
        }
    }
}
