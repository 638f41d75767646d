/*
 * Handles clicks on the template editing screen: action 0 calls showInterstitial with
 * EditorCallbacks(screen, 3), and any other action acts as a back press.
 */
package app.ui

import android.view.View
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DefaultTemplateScreen
import app.ui.EditorCallbacks as DispatchLambda

class TemplateClickHandler(val screen: DefaultTemplateScreen, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val params = DefaultTemplateScreen.DEFAULT_CODE
                // The same event label is passed for both string arguments.
                com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showInterstitial(
                    screen,
                    "editscr_save_click",
                    "editscr_save_click",
                    DispatchLambda(screen, 3)
                )
            }
            else -> {
                val params = DefaultTemplateScreen.DEFAULT_CODE
                screen.onBackPressed()
            }
        }
    }
}
