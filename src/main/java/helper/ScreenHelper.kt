package helper

import android.app.Activity
import android.util.Log

/**
 * The camera screen's companion type, as its click listeners read it: recordClick records (in the
 * log) a press of a permission dialog's button on the given screen, before the dialog closes.
 */
open class ScreenHelper {
    companion object {
        @JvmStatic
        fun recordClick(activity: Activity) {
            Log.d("ScreenHelper", "dialog click on " + activity.javaClass.simpleName)
        }
    }
}
