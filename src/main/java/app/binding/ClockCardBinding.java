/*
 * Wraps either of two card layouts in one binding type and records which in variant. Variant 0
 * comes from the first constructor, whose caller passes views it has already found. Variant 1
 * comes from bind, which looks up each required child of a given root by id and throws a
 * NullPointerException naming the first one it cannot find. It then hands the found views to the
 * second constructor. Several fields are typed View or Object so both variants can fill them with
 * different view types, and code reading them must know the variant before casting.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;

public final class ClockCardBinding implements ViewBinding {
  // Which of the two layouts this binding holds: 0 or 1, set by the constructor used
  public final int variant;

  public final ConstraintLayout rootView;

  /**
   * Holds an IkmWidgetAdView in variant 0 and the object built from the banner view in variant 1.
   */
  public final Object adView;

  public final ImageView clockIcon;

  public final View barrier;

  public final View clockInfoLayout;

  public final View loadingClock;

  public final TextView date;

  public final TextView time;

  public final Object timeZone;

  public final View timeZoneRtl;

  // The stamp's views under the names the camera screen reads; set in variant 1 only.
  public DigitalClock tvDateTime;
  public TextView tvAddress, tvLat, tvLon;
  public ShapeableImageView mapView;
  public ProgressBar progressBar;

  public ClockCardBinding(ConstraintLayout rootView, IkmWidgetAdView adView, ImageView imageView,
      AppCompatButton button, DivContainerBinding contentBinding, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, RelativeLayout relativeLayout,
      TextView textView) {
    // In variant 0, time holds an AppCompatButton, timeZone holds a nested DivContainerBinding,
    // and barrier, clockInfoLayout and loadingClock hold the three ImageViews. The alias fields
    // declared above stay null.
    this.variant = 0;
    this.rootView = rootView;
    this.adView = adView;
    this.clockIcon = imageView;
    this.time = button;
    this.timeZone = contentBinding;
    this.barrier = firstImage;
    this.clockInfoLayout = secondImage;
    this.loadingClock = thirdImage;
    this.timeZoneRtl = relativeLayout;
    this.date = textView;
  }

  public static ClockCardBinding bind(View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the view that was not
    // found. The block ends in a return, so code after it runs only through such a break.
    missingId: {
      id = 2131362323;
      // This CardView must exist, but it is not kept in any field.
      if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362648;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      com.fyber.a_2 banner = com.fyber.a_2.b(bottomBanner);

      id = 2131362783;
      ShapeableImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = 2131362814;
      Barrier clockInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (clockInfoBarrier == null) {
        break missingId;
      }

      id = 2131362841;
      ConstraintLayout clockInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInfoLayout == null) {
        break missingId;
      }

      id = 2131363223;
      ProgressBar loadingClock = ViewBindings.findChildViewById(rootView, id);
      if (loadingClock == null) {
        break missingId;
      }

      id = 2131363568;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131363576;
      DigitalClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131363584;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = 2131363585;
      TextView timeZoneRtl = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneRtl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException. The arguments follow the second constructor's order: banner, icon,
      // barrier, layout, progress bar, then the four text views.
      return new ClockCardBinding((ConstraintLayout) rootView, banner, clockIcon,
          clockInfoBarrier, clockInfoLayout, loadingClock, date, time, timeZone, timeZoneRtl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public ClockCardBinding(ConstraintLayout rootView,
      com.fyber.a_2 adView,
      ShapeableImageView clockIcon,
      Barrier barrier,
      ConstraintLayout clockInfoLayout,
      ProgressBar loadingClock,
      TextView date,
      DigitalClock time,
      TextView timeZone,
      TextView timeZoneRtl) {
    // Variant 1 fills the shared fields and the alias fields with the same objects, for example
    // tvLat and timeZone hold one TextView. A change through either name therefore affects the
    // other.
    this.variant = 1;
    this.rootView = rootView;
    this.adView = adView;
    this.clockIcon = clockIcon;
    this.barrier = barrier;
    this.clockInfoLayout = clockInfoLayout;
    this.loadingClock = loadingClock;
    this.date = date;
    this.time = time;
    this.timeZone = timeZone;
    this.timeZoneRtl = timeZoneRtl;
    this.tvDateTime = time;
    this.tvAddress = date;
    this.tvLat = timeZone;
    this.tvLon = timeZoneRtl;
    this.mapView = clockIcon;
    this.progressBar = loadingClock;
  }
}
