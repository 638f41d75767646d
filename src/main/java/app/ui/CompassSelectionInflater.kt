package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CompassSelectionBinding
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.CompassSelectionActivity
import headers.HomeHeaderBinding
import views.ItemBinding

// Kind 3 of the merged MultiLambda, moved out: inflates the compass selection screen's binding.
class CompassSelectionInflater(@JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val view = (target as CompassSelectionActivity).layoutInflater.inflate(2131558429, null, false)
        var missingId = 2131362161
        run {
            // The result is discarded, but the view must still exist or the binding fails.
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362161) ?: return@run
            missingId = 2131362352
            val compassView = ViewBindings.findChildViewById<View>(view, 2131362352) ?: return@run
            // The child view is bound to its own nested binding before the outer binding
            // is built.
            val compassItem = ItemBinding.bind(compassView)
            missingId = 2131363125
            val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131363125) ?: return@run
            missingId = 2131363132
            val adContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363132) ?: return@run
            missingId = 2131363266
            val previewView = ViewBindings.findChildViewById<View>(view, 2131363266) ?: return@run
            val previewItem = ItemBinding.bind(previewView)
            missingId = 2131363525
            val headerView = ViewBindings.findChildViewById<View>(view, 2131363525) ?: return@run
            val header = HomeHeaderBinding.bind(headerView)
            return CompassSelectionBinding(view as ConstraintLayout, compassItem, adView, adContainer, previewItem, header)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
