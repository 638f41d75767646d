/*
 * Builds the home screen's list binding. The layout is inflated detached from HomeScreenNew's
 * inflater, and six children are looked up in order. The header view is bound through
 * HomeHeaderBinding, then all of them go into a ListScreenBinding. Any lookup that returns null
 * ends the run block and leads to a NullPointerException naming the id stored in missingId.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListScreenBinding
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew
import headers.HomeHeaderBinding

// Kind 5 of the merged MultiLambda, moved out: inflates the home screen's list binding.
class ListScreenInflater(@JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // This follows the same pattern as the screens above: the lookup order decides
        // which missing ID is reported.
        val view = (target as HomeScreenNew).layoutInflater.inflate(2131558436, null, false)
        var missingId = 2131362064
        run {
            val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131362064) ?: return@run
            missingId = 2131362248
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362248) ?: return@run
            missingId = 2131363125
            // This lookup and the one for 2131362064 both expect the same ad widget type, so the
            // layout needs two such views under distinct ids.
            val nativeAdView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131363125) ?: return@run
            missingId = 2131363132
            val adContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363132) ?: return@run
            missingId = 2131363322
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363322) ?: return@run
            missingId = 2131363525
            val headerView = ViewBindings.findChildViewById<View>(view, 2131363525) ?: return@run
            // The header is bound only after its view is found. If bind itself throws, that
            // exception propagates instead of the missing-view message below.
            val header = HomeHeaderBinding.bind(headerView)
            return ListScreenBinding(view as ConstraintLayout, adView, frameLayout, nativeAdView, adContainer,
                    recyclerView, header)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
