package app.ui

import android.graphics.Bitmap
import android.location.Location
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen

/**
 * The stamp editor's tags of TaggedCallback (moved out of that merged class). Tag 0: the
 * reverse-geocoded address list for the location in extra (LocationBaseActivity). Tag 1: after the
 * save interstitial, the bitmap in extra is saved and shared (EditPhotoScreen).
 */
class EditorResultCallback(val tag: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(tag) {
            // A null or empty list does nothing; with two or more entries the second is used, so
            // ["a","b"] gives "b".
            0 -> (p1 as ArrayList<String>?)?.takeIf { it.isNotEmpty() }?.let {
                val SearchAddress1 = if (it.size > 1) it[1] else it[0]
                val MyActivity = target as LocationBaseActivity
                val param = extra as Location
                MyActivity.location = MyLocation(SearchAddress1, param.latitude, param.longitude, 0L, 0.0)
                MyActivity.updateLayoutVisibility(false)
            } ?: Unit
            else -> {
                onBoolean(p1 as Boolean)
            }
        }

    /**
     * The flag itself is ignored; the callback only acts on being called.
     */
    private fun onBoolean(z: Boolean) {
                val screen = target as EditPhotoScreen
                val bitmap = extra as Bitmap
                screen.saveAndShare(bitmap)
    }
}
