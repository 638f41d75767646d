package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The camera screen's camera events. A taken picture gets the location stamp shown over the
 * preview drawn across its bottom, is saved as JPEG in the DCIM folder, and then opens the editor
 * (after the "mainscr_click_take_photo" interstitial when ads are on, PhotoTakenCallback).
 */
class MainCameraListener(private val activity: MainActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        result.toBitmap { photo ->
            if (photo == null) {
                activity.setCaptureBusy(false)
                return@toBitmap
            }
            val stamp = activity.binding.clStamp
            val withStamp = drawStamp(photo, stamp, activity.binding.root.width)
            activity.lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) { save(withStamp) }
                activity.setCaptureBusy(false)
                if (file == null) return@launch
                if (com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.b) {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.A0(
                        activity,
                        "mainscr_click_take_photo",
                        "mainscr_click_take_photo",
                        PhotoTakenCallback(activity, file)
                    )
                } else {
                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.y0(true)
                    PhotoTakenCallback(activity, file).invoke(true)
                }
            }
        }
    }

    override fun onCameraError(exception: CameraException) {
        AppUtils.log("camera error: $exception")
        activity.setCaptureBusy(false)
    }

    /** Draws the stamp view over the bottom of the photo, scaled from screen to photo width. */
    private fun drawStamp(photo: Bitmap, stamp: View, screenWidth: Int): Bitmap {
        val out = photo.copy(Bitmap.Config.ARGB_8888, true)
        if (stamp.visibility != View.VISIBLE || stamp.width == 0 || stamp.height == 0 || screenWidth == 0) return out
        val scale = out.width.toFloat() / screenWidth
        val canvas = Canvas(out)
        canvas.translate(stamp.left * scale, out.height - stamp.height * scale)
        canvas.scale(scale, scale)
        stamp.draw(canvas)
        return out
    }

    private fun save(bitmap: Bitmap): File? {
        val dir = File(activity.videoDirectory as String)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, System.currentTimeMillis().toString() + ".jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file
        } catch (e: Exception) {
            AppUtils.log("save photo failed: $e")
            null
        }
    }
}
