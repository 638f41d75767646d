/*
 * Wraps an already inflated location-stamp view, finding its clock and address text by id in the
 * constructor. bind is the only way to build one.
 */
package expressions;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;

/** Binding of the address-only location stamp (date and time above the address). */
public final class ExpressionStateWriter implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DigitalClock tvDateTime;
    public final TextView tvAddress;
    public final TextView addressView;

    private ExpressionStateWriter(View root) {
        rootView = (ConstraintLayout) root;
        tvDateTime = root.findViewById(R.id.tvDateTime);
        // tvAddress and addressView hold the same TextView, so text set through either name
        // appears in one view. Nothing checks the lookup, so a missing id leaves both null.
        tvAddress = addressView = root.findViewById(R.id.tvAddress);
    }

    public static ExpressionStateWriter bind(View root) {
        return new ExpressionStateWriter(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
