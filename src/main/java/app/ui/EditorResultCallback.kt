package app.ui

import android.graphics.Bitmap
import android.location.Location
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen

/**
 * The stamp editor's tags of TaggedCallback, which cannot be built here. Tag 0: the reverse-geocoded
 * address list for the location in extra (LocationBaseActivity); with two or more entries the
 * second is used. Tag 1: after the save interstitial, the bitmap in extra is saved and shared
 * (EditPhotoScreen).
 */
class EditorResultCallback(val tag: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> (p1 as ArrayList<*>?)?.takeIf { it.isNotEmpty() }?.let {
                val address = (if (it.size > 1) it[1] else it[0]) as String
                val activity = target as LocationBaseActivity
                val location = extra as Location
                activity.location = MyLocation(address, location.latitude, location.longitude, 0L, 0.0)
                activity.updateLayoutVisibility(false)
            }
            else -> (target as EditPhotoScreen).saveAndShare(extra as Bitmap)
        }
        return Unit
    }
}
