package app.ui

import android.content.Intent
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import java.io.File

/**
 * The camera screen's photo-taken step (tag 3 of the merged TaggedCallback, moved here): once the
 * photo is saved as taken, target (MainActivity) opens the stamp editor on the file in extra.
 */
class PhotoTakenCallback(val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        onBoolean(p1 as Boolean)
        return Unit
    }

    /**
     * The flag itself is ignored; the callback only acts on being called.
     */
    private fun onBoolean(z: Boolean) {
                val configure = target as MainActivity
                val defaultStoragePath = (extra as File).absolutePath

                val intent = Intent(configure, EditPhotoScreen::class.java)
                // The receiving screen must read these same extra keys.
                intent.putExtra("clicked_photo", defaultStoragePath)
                intent.putExtra("clicked_location", configure.location)
                configure.startActivity(intent)
    }
}
