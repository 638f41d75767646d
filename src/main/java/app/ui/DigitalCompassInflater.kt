/*
 * Builds the compass screen's view binding using the activity's layout inflater. The layout is
 * inflated detached, each required child is looked up in a fixed order, and the found views go
 * into a DigitalCompassBinding. All lookups share one missingId variable, which is updated just
 * before each step, so a failed lookup leaves behind the id that was not found. On success the run
 * block returns the binding straight from invoke. Any null lookup breaks out of the block to the
 * single throw at the end.
 */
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
import app.binding.DigitalCompassBinding
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity

// Kind 4 of the merged MultiLambda, moved out: inflates the DigitalCompassBinding binding.
class DigitalCompassInflater(@JvmField val target: Any?) : () -> Any? {
    /**
     * Each call inflates a fresh view tree, so two calls give two unrelated bindings.
     */
    override fun invoke(): Any? {
        // A null parent with attachToRoot false returns the layout's own root view, not attached
        // to anything.
        val view = (target as DigitalCompassActivity).layoutInflater.inflate(2131558431, null, false)
        // Preset to the first lookup's id, so a missing first view is reported without any
        // reassignment.
        var missingId = 2131362064
        run {
            // run is inline, so return@run only leaves the block and falls through to the throw,
            // while the plain return further down leaves invoke itself.
            val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131362064) ?: return@run
            missingId = 2131362123
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362123) ?: return@run
            missingId = 2131362208
            // These lookups keep no result. They only make the binding fail when the
            // layout lacks the view.
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362208) ?: return@run
            missingId = 2131362210
            // If the ad view, the button and the first panel are found but this panel is missing,
            // missingId already holds 2131362210 and the exception names that resource.
            val panel = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362210) ?: return@run
            missingId = 2131362212
            val secondPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362212) ?: return@run
            missingId = 2131362219
            ViewBindings.findChildViewById<CardView>(view, 2131362219) ?: return@run
            missingId = 2131362240
            ViewBindings.findChildViewById<Guideline>(view, 2131362240) ?: return@run
            missingId = 2131362773
            val image = ViewBindings.findChildViewById<ImageView>(view, 2131362773) ?: return@run
            missingId = 2131362774
            val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362774) ?: return@run
            missingId = 2131362789
            val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131362789) ?: return@run
            missingId = 2131362790
            val fourthImage = ViewBindings.findChildViewById<ImageView>(view, 2131362790) ?: return@run
            missingId = 2131362791
            val fifthImage = ViewBindings.findChildViewById<ImageView>(view, 2131362791) ?: return@run
            missingId = 2131363463
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363463) ?: return@run
            missingId = 2131363525
            val bannerView = ViewBindings.findChildViewById<View>(view, 2131363525) ?: return@run
            // The view found under 2131363525 is passed to c, and c's result, not the view itself,
            // fills the binding's banner slot.
            val banner = com.fyber.a_2.c(bannerView)
            missingId = 2131363577
            val text = ViewBindings.findChildViewById<TextView>(view, 2131363577) ?: return@run
            missingId = 2131363584
            val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363584) ?: return@run
            missingId = 2131363585
            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363585) ?: return@run
            missingId = 2131363662
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363662) ?: return@run
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with ClassCastException instead of the missing-view message. Sixteen views reach the
            // binding; the dropped lookups above only gate success.
            return DigitalCompassBinding(view as ConstraintLayout, adView, button, panel, secondPanel, image,
                    secondImage, thirdImage, fourthImage, fifthImage, tabLayout, banner, text, secondText,
                    thirdText, pager)
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
