package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import app.binding.ChangeCompassBinding
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ChangeCompassActivity

// Kind 2 of the merged MultiLambda, moved out: inflates the ChangeCompassBinding binding.
class ChangeCompassInflater(@JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // The layout is inflated with a null parent and attachToRoot false, so the root is
        // not attached anywhere. The binding takes it as its root, which is why it is cast
        // to ConstraintLayout.
        val view = (target as ChangeCompassActivity).layoutInflater.inflate(2131558428, null, false)
        // missingId always holds the ID of the lookup about to run, so the exception names
        // the first view that was not found. Each lookup must keep its assignment directly
        // before it.
        var missingId = 2131362064
        run {
            val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131362064) ?: return@run
            missingId = 2131363325
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363325) ?: return@run
            missingId = 2131363525
            val bannerView = ViewBindings.findChildViewById<View>(view, 2131363525) ?: return@run
            // The binding keeps whatever this call returns for the banner view, not the
            // raw view.
            val banner = com.fyber.a_2.c(bannerView)
            return ChangeCompassBinding(view as ConstraintLayout, adView, recyclerView, banner)
        }
        // This is reached only when a lookup returned null and left the run block early. A
        // complete layout returns from invoke inside the block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
