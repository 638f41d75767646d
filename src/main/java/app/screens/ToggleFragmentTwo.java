/*
 * Builds a screen around one switch row. onCreateView inflates the layout into its container,
 * requires a SwitchCompat and a TextView, and stores the root and the switch in a
 * SwitchRowBinding. onViewCreated then passes a ContainerStateHandler to AppUtils.observeState.
 * The view model comes from a Lazy prepared in the constructor with the number 3.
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

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ToggleFragmentTwo extends BaseAdFragment {

    public static final int DEFAULT_VALUE = 0;
    public SwitchRowBinding binding;
    public final Lazy viewModelLazy;

    public ToggleFragmentTwo() {
        FragmentHostGetter hostGetter = new FragmentHostGetter(this, 3);
        // Kotlin's LazyThreadSafetyMode.NONE performs no locking, so reads of viewModelLazy belong
        // on a single thread.
        viewModelLazy = t9.a_2.X0(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, hostGetter, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131558647, viewGroup, false);
        // missingId names the switch first and is moved to the text view's id only once the switch
        // is found. With the switch missing, the exception names 2131362863; with only the text
        // view missing, it names 2131363606.
        int missingId = 2131362863;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362863);
        if (switchCompat != null) {
            missingId = 2131363606;
            // The TextView must exist but is not kept; SwitchRowBinding receives only the root,
            // the switch and the number 2.
            if ((TextView) ViewBindings.findChildViewById(view, 2131363606) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new SwitchRowBinding(root, switchCompat, 2);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppUtils.observeState(this, new ContainerStateHandler(this, 1));
    }
}
