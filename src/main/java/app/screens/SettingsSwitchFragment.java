/*
 * Shows a single switch row. onCreateView inflates switch_row, checks that both the switch and its
 * label exist and keeps the root and switch in binding. onViewCreated then hands the fragment and
 * a SwitchStateHandler to AppUtils.bindFragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.SwitchRowBinding;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSwitchFragment extends BaseAdFragment {

   public static final int DEFAULT_TYPE = 0;

   /**
    * A kotlin.Lazy in LazyThreadSafetyMode.NONE, which does no locking, so it should be read from
    * only one thread. It is built from a ViewModelInitializer and a FragmentHostGetter, both with
    * 0.
    */
   public final kotlin.Lazy model = t9.a_2.X0(kotlin.LazyThreadSafetyMode.NONE,
           new ViewModelInitializer(SettingsSwitchFragment.this, new FragmentHostGetter(this, 0), 0));

   public SwitchRowBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(R.layout.switch_row, container, false);
      // i tracks the id being checked, so the exception names the missing view. tv_hide_ad is
      // checked but not stored in binding.
      int i = R.id.switch_ad;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switch_ad);
      if (switchCompat != null) {
         i = R.id.tv_hide_ad;
         TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hide_ad);
         if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            binding = new SwitchRowBinding(constraintLayout, switchCompat, 0);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
         }
      }
      String string = inflate.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(string));
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Runs after the view exists, so binding is already set.
      AppUtils.bindFragment(this, new SwitchStateHandler(this, 1));
   }
}
