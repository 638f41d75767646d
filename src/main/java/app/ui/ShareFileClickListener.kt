/*
 * Handles clicks for the share screen's two ways out, and each one turns ads back on before
 * leaving.
 */
package app.ui

import android.view.View
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager

class ShareFileClickListener(
    private val activity: ShareFileActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Leaves the app entirely
            0 -> {
                AdManager.setShowAdsEnabled(true)
                // Exit preparation runs first, then finishAffinity closes this activity and the
                // ones below it in the task that share its affinity.
                AppUtils.prepareExit(activity)
                activity.finishAffinity()
            }
            else -> {
                AdManager.setShowAdsEnabled(true)
                activity.cancelAndFinish()
            }
        }
    }
}
