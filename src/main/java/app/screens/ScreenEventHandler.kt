/*
 * Handles the gallery screen's callbacks, chosen by index. 0 logs the screen view and shows the
 * bottom banner, 1 and 3 pass a loaded list to updateGalleryList, and 2 starts a device media load
 * that reports back through index 1. 4 opens a PlayerFragment for one item, and any other index
 * shows the current selection in the bottom cards.
 */
package app.screens

import android.app.Activity
import android.view.View
import android.os.Bundle
import app.ui.AdLoadCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment
import kotlin.Function1 as ResultCallback

class ScreenEventHandler(private val owner: PhotoGalleryFragment, private val index: Int) :
    ResultCallback<Any?, Any?> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val activity = value as Activity
                AppUtils.logCustomEventFb(
                    activity, "screen_active", Pair("action_type", "Screen"),
                    Pair("action_name", "SavedLocationScr_View"),
                )
                owner.binding.adView.showBannerAds(
                    "savescr_bottom",
                    "savescr_bottom", AdLoadCallback(owner, 7)
                )
            }

            1 -> {
                value as List<MyGallary>
                owner.updateGalleryList(value, )
            }

            2 -> {
                // The Boolean is only type-checked. Whatever its value, the media load runs and
                // its results return through branch 1.
                value as Boolean
                this.owner.loadDeviceMedia(
                    ScreenEventHandler(
                        owner,
                        1
                    )
                )
            }

            3 -> {
                value as List<MyGallary>
                owner.updateGalleryList(value, )
            }

            4 -> {
                value as MyGallary
                val playerFragment = PlayerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isFromGallary", true)
                        putSerializable("path", value.path)
                    }
                }
                // Nothing happens while the fragment is detached. addToBackStack lets back return
                // to the gallery. The player takes the container that holds the gallery (owner.id).
                owner.activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(owner.id, playerFragment)
                    ?.addToBackStack(null)
                    ?.commit()
            }

            else -> {
                value as ArrayList<MyGallary>
                // Stores the owner's selection as the same list whose size the count text shows.
                owner.galleryItems = value
                // For example, three selected items hide the default card and show the selection
                // card with "3 Selected ". An empty list brings the default card back.
                if (value.isNotEmpty()) {
                    owner.binding.cardDefault.visibility = View.INVISIBLE
                    owner.binding.cardSelection.visibility = View.VISIBLE
                    owner.binding.selectedCountText.text = value.size.toString() + " Selected "
                } else {
                    owner.binding.cardDefault.visibility = View.VISIBLE
                    // GONE also frees the selection card's layout space, unlike the INVISIBLE used
                    // for the default card above.
                    owner.binding.cardSelection.visibility = View.GONE
                }
            }
        }
    }
}
