package app.ui

import android.net.Uri
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity

/**
 * The share screen's option click (DispatchLambda kind 5, which cannot be built here): options 0 to
 * 5 send the shown photo to Facebook, Instagram, WhatsApp, Reddit, TikTok and Pinterest. An id
 * outside 0 to 5 shares nothing.
 */
class ShareTargetCallback(private val activity: ShareFileActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val option = p1 as SocialOptionsModel
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.y0(true)
        val packageName = when (option.optionID) {
            0 -> "com.facebook.katana"
            1 -> "com.instagram.android"
            2 -> "com.whatsapp"
            3 -> "com.reddit.frontpage"
            4 -> "com.zhiliaoapp.musically"
            5 -> "com.pinterest"
            else -> return Unit
        }
        AppUtils.shareToApp(activity, packageName, Uri.parse(activity.filePath))
        return Unit
    }
}
