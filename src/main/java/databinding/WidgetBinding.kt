/*
 * Inflates the widget card layout and looks up its five child views by id once. It keeps them
 * beside the root, so callers reach each view through a field, and getRoot returns that root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R

/** View binding of layout/widget.xml, the screen-on card of WidgetActivity. */
class WidgetBinding private constructor(
    val rootView: ConstraintLayout,
    val titleText: TextView,
    val messageText: TextView,
    val imageView: ImageView,
    val actionButton: Button,
    val closeButton: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WidgetBinding {
            // Inflated with no parent and without attaching, so the caller places the root itself.
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.widget, null, false) as ConstraintLayout
            // Every lookup is forced non-null with !!, so a layout lacking any of the five ids
            // fails here with NullPointerException rather than later when the view is used.
            return WidgetBinding(
                root,
                root.findViewById<TextView>(R.id.titleText)!!,
                root.findViewById<TextView>(R.id.messageText)!!,
                root.findViewById<ImageView>(R.id.imageView)!!,
                root.findViewById<Button>(R.id.actionButton)!!,
                root.findViewById<ImageView>(R.id.closeButton)!!,
            )
        }
    }
}
