package helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.WidgetActivity

/**
 * Registered at run time by NotificationOverlayService: each time the screen turns on it opens
 * the WidgetActivity card with the extras that activity reads.
 */
class ScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != Intent.ACTION_SCREEN_ON) return
        val card = Intent(context, WidgetActivity::class.java).apply {
            // A receiver has no task of its own to start the activity in.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("title", context.getString(R.string.app_name))
            putExtra("message", context.getString(R.string.widget_card_message))
            putExtra("buttonText", context.getString(R.string.widget_card_button))
        }
        context.startActivity(card)
    }
}
