package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import lottie.parser.ContentBinding;

/**
 * Binding of the QR result screen (built by app.ui.QrResultInflater). styleBinding is the
 * nested top bar; getRoot returns rootView.
 */
public final class AdContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IkmWidgetAdView adView;

  public final ImageView imageView;

  public final CardView cvImage;

  public final ContentBinding styleBinding;

  public final ConstraintLayout adContainerView;

  public final LinearLayout rightRow;

  public final LinearLayout llOpen;

  public final LinearLayout leftRow;

  public final TextView labelText;

  /**
   * Argument order differs from field order. rootView and adContainerView share a type, and so do
   * the three action rows (copy, open, share), so a swap compiles but binds the wrong view.
   */
  public AdContainerBinding(ConstraintLayout rootView, ConstraintLayout adContainerView,
      CardView cvImage, LinearLayout leftRow, LinearLayout llOpen,
      LinearLayout rightRow, IkmWidgetAdView adView, ImageView imageView,
      ContentBinding styleBinding, TextView labelText) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.cvImage = cvImage;
    this.styleBinding = styleBinding;
    this.adContainerView = adContainerView;
    this.rightRow = rightRow;
    this.llOpen = llOpen;
    this.leftRow = leftRow;
    this.labelText = labelText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
