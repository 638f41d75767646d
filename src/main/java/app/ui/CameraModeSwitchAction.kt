/*
 * Switches the camera between picture mode (variant 0) and video mode (any other variant), then
 * opens it. The mode is set through the passed binding, while open is called on the activity's own
 * binding.
 */
package app.ui

import app.binding.CameraActivityBinding
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.otaliastudios.cameraview.controls.Mode

class CameraModeSwitchAction(
    private val controls: CameraActivityBinding,
    private val activity: MainActivity,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches do the same; the variant is only examined in perform.
        when (variant) {
            0 -> {
                perform()
            }
            else -> {
                perform()
            }
        }
    }

    private fun perform() {
        when (variant) {
            0 -> {
                controls.cameraView.setMode(Mode.PICTURE)
                activity.binding.cameraView.open()
            }
            else -> {
                controls.cameraView.setMode(Mode.VIDEO)
                activity.binding.cameraView.open()
            }
        }
    }
}
