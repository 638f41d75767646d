/*
 * Maps ViewPager selections to capture modes: position 0 is photo, 1 is video and 2 is QR, and
 * each logs its own click event. Every selection first enables ads, even positions above 2, which
 * change nothing else.
 */
package app.ui

import androidx.viewpager.widget.ViewPager
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import location.history.CaptureMode

class MainPageChangeListener(
    private val activity: MainActivity

) : ViewPager.OnPageChangeListener {


    override fun onPageSelected(position: Int) {
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
        when (position) {
            0 -> {
                AppUtils.logEvent(activity, "MainScr_PhotoMode_Click")
                activity.setCameraMode(
                    CaptureMode.PHOTO
                )
            }

            1 -> {
                AppUtils.logEvent(activity, "MainScr_VideoMode_Click")
                activity.setCameraMode(
                    CaptureMode.VIDEO
                )
            }

            2 -> {
                AppUtils.logEvent(activity, "MainScr_QrMode_Click")
                activity.setCameraMode(
                    CaptureMode.QR
                )
            }
        }
    }
    /**
     * Scroll progress and state changes are ignored; only the final selection matters.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

}
