/*
 * Shows the blank_fragment layout and has no behaviour of its own; locale handling comes from
 * BaseAdFragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import kotlin.jvm.internal.Intrinsics;

public final class BlankFragment extends BaseAdFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container for layout parameters but not attached, since the fragment
        // manager adds the returned root. The root must be a ConstraintLayout or the cast fails.
        View inflate = inflater.inflate(R.layout.blank_fragment, container, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            ConstraintLayout root = (ConstraintLayout) inflate;
            return root;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
