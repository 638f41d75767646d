package app.ui

import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy as CachePolicy
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.EditPhotoScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/**
 * The camera screen's camera listener; it holds the activity (the merged app.dispatch.TaggedRunnable
 * ran its picture-taken steps, kinds 14 and 10, moved here). The picture is saved as taken, then the
 * thumbnail and the editor follow (after the "mainscr_click_take_photo" interstitial when ads are on).
 */
class MainCameraListener(@JvmField val activity: MainActivity) : CameraListener(), FileCallback {
    override fun onPictureTaken(result: PictureResult) {
        // Each picture gets its own file named by the current time in milliseconds,
        // for example 12345.jpeg. A failure clears the busy flag.
        try {
            val dts = activity.videoDirectory as String
            val subDirectory = File(dts)
            if (!subDirectory.exists()) {
                subDirectory.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString() + ".jpeg"
            val file = File(subDirectory, fileName)
            file.createNewFile()
            // The bytes are written on a worker; onFileReady runs on this thread afterwards.
            result.toFile(file, this)
        } catch (e: Exception) {
            activity.setCaptureBusy(false)
        }
    }

    override fun onFileReady(photoFile: File?) {
        // A null file (the write failed) clears the busy flag and leaves the thumbnail as it was.
        activity.setCaptureBusy(false)
        if (photoFile != null) {
            val glideRequest = Glide.with(activity).load(photoFile.absolutePath).diskCacheStrategy(CachePolicy.AUTOMATIC)
            glideRequest.into(activity.binding.notificationBadge)
            // The thumbnail is loaded before either branch runs, so it updates on both
            // paths.
            if (AdManager.interstitialOnClick) {
                AdManager.showInterstitial(
                    activity,
                    "mainscr_click_take_photo",
                    "mainscr_click_take_photo",
                    PhotoTakenCallback(activity, photoFile)
                )
            } else {
                AdManager.setShowAdsEnabled(true)
                val photoPath = photoFile.absolutePath
                val intent = Intent(activity, EditPhotoScreen::class.java)
                intent.putExtra("clicked_photo", photoPath)
                val location = activity.location
                intent.putExtra("clicked_location", location)
                activity.startActivity(intent)
            }
        }
    }
}
