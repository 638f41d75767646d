/*
 * Holds just a ConstraintLayout root and the variant number its caller passes, for layouts whose
 * code reads no child views; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final ConstraintLayout rootView;

  public SimpleLayoutBinding(ConstraintLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
