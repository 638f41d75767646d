/*
 * Binds an ad card layout. inflate builds the view tree without a parent, checks in ascending id
 * order that every required child exists, and throws a NullPointerException naming the first one
 * missing. It then passes the root and the kept children to the constructor. The getters at the
 * end return the stored fields under different names, and they are a second route to the same
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;

public final class NativeAdBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final IkmWidgetAdLayout rootView;

  public final IkmWidgetAdLayout adTmpContainer;

  public final Button btnAd;

  public final ImageView imageAd;

  public final TextView tvAdHeadline;

  public final TextView tvAdSubtitle;

  public final IkmWidgetMediaView customMedia;

  public NativeAdBinding(IkmWidgetAdLayout rootView, ImageView imageAd,
      TextView tvAdHeadline, Button btnAd, TextView tvAdSubtitle,
      IkmWidgetMediaView customMedia, IkmWidgetAdLayout adTmpContainer,
      ConstraintLayout rootLayout, int variant) {
    // inflate passes variant 2. rootLayout is accepted but not stored.
    this.variant = variant;
    this.rootView = rootView;
    this.adTmpContainer = adTmpContainer;
    this.btnAd = btnAd;
    this.imageAd = imageAd;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdSubtitle = tvAdSubtitle;
    this.customMedia = customMedia;
  }

  public static NativeAdBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached tree, which the
    // caller must add to a container itself through getRoot.
    View rootView = inflater.inflate(2131558852, null, false);
    int id;
    missingId: {
      id = 2131361904;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = 2131361905;
      // This TextView, and the CardView and RelativeLayout checked below, must exist but are not
      // kept in any field.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131361906;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = 2131361907;
      Button btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = 2131361910;
      TextView tvAdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubtitle == null) {
        break missingId;
      }

      id = 2131361999;
      if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362000;
      if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363075;
      IkmWidgetMediaView customMedia = ViewBindings.findChildViewById(rootView, id);
      if (customMedia == null) {
        break missingId;
      }

      // The cast runs before the last lookup, so a root of the wrong type throws
      // ClassCastException before that last view is checked.
      IkmWidgetAdLayout adTmpContainer = (IkmWidgetAdLayout) rootView;

      id = 2131363642;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // One object becomes both rootView and adTmpContainer.
      return new NativeAdBinding(adTmpContainer, imageAd, tvAdHeadline, btnAd, tvAdSubtitle,
          customMedia, adTmpContainer, rootLayout, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The names the language screen reads; the views are picked by their ids (ad_headline, ad_body...). */
  public final IkmWidgetAdLayout getNativeAdContainer() {
    return rootView;
  }

  /**
   * getAdHeadline returns the view stored as tvAdSubtitle, and getAdBody returns the one stored as
   * tvAdHeadline. Editing these pairings changes which text view a caller fills.
   */
  public final TextView getAdHeadline() {
    return tvAdSubtitle;
  }

  public final TextView getAdBody() {
    return tvAdHeadline;
  }

  public final Button getAdCallToAction() {
    return btnAd;
  }

  public final ImageView getAdAppIcon() {
    return imageAd;
  }

  public final IkmWidgetMediaView getAdMedia() {
    return customMedia;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
