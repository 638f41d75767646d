/*
 * Handles a click on one of ShareFileActivity's share options. The option's id picks a fixed app
 * package, and the activity's file path, parsed as a Uri, is passed with that package to
 * AppUtils.shareToApp. Ads are re-enabled before the id is examined, so even an unmatched id turns
 * them on.
 */
package app.ui

import android.net.Uri
import android.util.Log
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity

// Kind 5 of the merged DispatchLambda (ads.ui), moved out: the share screen's option click sends
// the shown photo to the option's app.
class ShareTargetCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // A p1 that is not a SocialOptionsModel throws ClassCastException before the ads setting
    // changes.
    val it = p1 as SocialOptionsModel
    val activity = target as ShareFileActivity
    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
    // An option id outside 0 to 5 shares nothing.
    when (it.optionID) {
      0 -> {
        Log.e("jbjbj","FACEBOOK")
        // Each branch logs the option name under the tag jbjbj, then parses filePath as it stands.
        // A plain path without a scheme yields a Uri with no scheme.
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.facebook.katana", uri
        )
      }
      1 -> {
        Log.e("jbjbj","INSTAGRAM")
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.instagram.android", uri
        )
      }
      2 -> {
        Log.e("jbjbj","WHATSAPP")
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.whatsapp", uri
        )
      }
      3 -> {
        Log.e("jbjbj","REDDIT")
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.reddit.frontpage", uri
        )
      }
      4 -> {
        Log.e("jbjbj","TIKTOK")
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.zhiliaoapp.musically", uri
        )
      }
      5 -> {
        Log.e("jbjbj","PINTREST")
        val uri = Uri.parse(activity.filePath)
        AppUtils.shareToApp(
          activity,
          "com.pinterest", uri
        )
      }
    }
    // Returns Unit whatever the id, so the caller gets no sign of whether a share happened.
    return Unit
  }
}
