package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment

import android.app.Activity
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

/**
 * The player's banner (the last kind of ads.ui.DispatchLambda, moved out), run once the fragment is
 * attached: the preview screen's view event, then the "previewscr_bottom" banner in its ad view.
 */
class PlayerBannerLoader(@JvmField val target: Any) : (Activity) -> Any? {
  override fun invoke(activity: Activity): Any? {
    AppUtils.logEvent(
      activity, "screen_active",
      Pair("action_type", "Screen"), Pair("action_name", "PreviewScr_View")
    )
    val fragment = target as PlayerFragment
    val adsView = fragment.binding.adsView
    // The ad view is made visible before its load starts.
    AppUtils.showView(adsView)
    fragment.binding.adsView.showBannerAds("previewscr_bottom", "previewscr_bottom", null)
    return Unit
  }
}
