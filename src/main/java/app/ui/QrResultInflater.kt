/*
 * Builds the QR result screen's binding. The layout is inflated detached from QrResultScreen's
 * inflater, and sixteen children are checked in a fixed order, with missingId set to each id
 * before its lookup. The root, eight found views and a ContentBinding made from the child at
 * 2131363525 go into an AdContainerBinding. The first null lookup jumps out of the run block to a
 * NullPointerException naming that id.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.AdContainerBinding
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen
import lottie.parser.ContentBinding

// Kind 6 of the merged MultiLambda, moved out: inflates the QR result screen's binding.
class QrResultInflater(@JvmField val target: Any?) : () -> Any? {
    /**
     * Each call inflates a new tree, so the returned binding shares no views with an earlier one.
     */
    override fun invoke(): Any? {
        val view = (target as QrResultScreen).layoutInflater.inflate(2131558442, null, false)
        // Preset to the first id, so a missing content layout is reported without any extra
        // assignment.
        var missingId = 2131361898
        run {
            // Lookups whose result is dropped still count as required. Removing one from
            // the layout fails the whole binding.
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361898) ?: return@run
            missingId = 2131362320
            val cardView = ViewBindings.findChildViewById<CardView>(view, 2131362320) ?: return@run
            missingId = 2131362555
            ViewBindings.findChildViewById<Guideline>(view, 2131362555) ?: return@run
            missingId = 2131362776
            // Three image lookups in a row serve only as presence checks. If 2131362786 is absent,
            // missingId is 2131362786 when the block exits.
            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362776) ?: return@run
            missingId = 2131362786
            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362786) ?: return@run
            missingId = 2131362795
            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362795) ?: return@run
            missingId = 2131362843
            val firstRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362843) ?: return@run
            missingId = 2131362845
            val secondRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362845) ?: return@run
            missingId = 2131362847
            val thirdRow = ViewBindings.findChildViewById<LinearLayout>(view, 2131362847) ?: return@run
            missingId = 2131363125
            val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131363125) ?: return@run
            missingId = 2131363268
            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131363268) ?: return@run
            missingId = 2131363525
            val contentView = ViewBindings.findChildViewById<View>(view, 2131363525) ?: return@run
            // bind runs while missingId is still 2131363525, before the next reassignment. Any
            // failure inside bind propagates as its own exception.
            val content = ContentBinding.bind(contentView)
            missingId = 2131363574
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363574) ?: return@run
            missingId = 2131363590
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363590) ?: return@run
            missingId = 2131363597
            val resultText = ViewBindings.findChildViewById<TextView>(view, 2131363597) ?: return@run
            missingId = 2131363599
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363599) ?: return@run
            // The root cast throws ClassCastException if the layout's root is another type, and
            // only after every lookup has already succeeded.
            return AdContainerBinding(view as ConstraintLayout, contentLayout, cardView, firstRow, secondRow,
                    thirdRow, adView, imageView, content, resultText)
        }
        // Reached only when a lookup returned null, since the success path returns from invoke
        // inside the inline run block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
