/*
 * Holds a ConstraintLayout root, one SwitchCompat and the variant number its caller passes. The
 * constructor's switchToggle argument becomes switchView, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final ConstraintLayout rootView;

  public final SwitchCompat switchView;

  public SwitchRowBinding(ConstraintLayout rootView,
      SwitchCompat switchToggle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.switchView = switchToggle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
