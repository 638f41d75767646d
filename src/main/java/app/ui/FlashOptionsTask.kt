package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.otaliastudios.cameraview.controls.Flash as FlashMode
import location.history.TimerMode as TimerOption

/**
 * Closes MainActivity's flash (mode 1) or timer (mode 2) options and applies the choice: first is the
 * activity, second the Flash or TimerMode picked. (Moved out of the merged DeferredTask.)
 */
class FlashOptionsTask(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            1 -> {
                val activity = first as MainActivity
                val params = MainActivity.defaultConfig
                val layout: LinearLayout = activity.binding.llFlashOptions
                AppUtils.gone(layout)
                val icon: ImageView = activity.binding.btnFlash
                val flash = second as FlashMode
                val ordinal = flash.ordinal
                // Ordinals 0, 1 and 3 each get their own icon. Ordinal 2 and any higher ordinal
                // share the fallback icon.
                icon.setImageResource(
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 3) 2131231522 else 2131231611
                        } else {
                            2131231524
                        }
                    } else {
                        2131231523
                    }
                )
                activity.binding.cameraView.setFlash(flash)
            }
            2 -> {
                val activity = first as MainActivity
                val params = MainActivity.defaultConfig
                val layout: LinearLayout = activity.binding.llTimerOptions
                AppUtils.gone(layout)
                val option = second as TimerOption
                // timerMode is set before the icon is chosen. An ordinal above 2 throws after the
                // mode has already changed.
                activity.timerMode = option
                val icon: ImageView = activity.binding.btnTimer
                val resource = when (option.ordinal) {
                    0 -> 2131231610
                    1 -> 2131231609
                    2 -> 2131231608
                    else -> throw NoWhenBranchMatchedException()
                }
                icon.setImageResource(resource)
            }
        }
        return Unit
    }
}
