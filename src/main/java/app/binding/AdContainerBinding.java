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
 * The field root is a nested ContentBinding and is distinct from rootView. getRoot returns
 * rootView.
 */
public final class AdContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IkmWidgetAdView adView;

  public final ImageView adChoicesIcon;

  public final CardView mediaView;

  public final ContentBinding root;

  public final ConstraintLayout rootLayout;

  public final LinearLayout topRightSlot;

  public final LinearLayout topMiddleSlot;

  public final LinearLayout topLeftSlot;

  public final TextView adSourceText;

  /**
   * Argument order differs from field order. rootView and rootLayout share a type, and so do the
   * three LinearLayout slots, so a swap compiles but binds the wrong view.
   */
  public AdContainerBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      CardView mediaView, LinearLayout topRightSlot, LinearLayout topMiddleSlot,
      LinearLayout topLeftSlot, IkmWidgetAdView adView, ImageView adChoicesIcon,
      ContentBinding root, TextView adSourceText) {
    this.rootView = rootView;
    this.adView = adView;
    this.adChoicesIcon = adChoicesIcon;
    this.mediaView = mediaView;
    this.root = root;
    this.rootLayout = rootLayout;
    this.topRightSlot = topRightSlot;
    this.topMiddleSlot = topMiddleSlot;
    this.topLeftSlot = topLeftSlot;
    this.adSourceText = adSourceText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
