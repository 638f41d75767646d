/*
 * Shows the place_holder_fragment layout. Its constructor runs X0 with a ViewModelInitializer and
 * a FragmentHostGetter, both built with 7, and does not keep the result.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderFragment extends BaseAdFragment
        implements View.OnClickListener {

    public PlaceholderFragment() {
        FragmentHostGetter hostGetter = new FragmentHostGetter(this, 7);
        t9.a_2.X0(qd.g_2.NONE, new ViewModelInitializer(this, hostGetter, 7));
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            v.getId();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout root's layout_ attributes are not resolved
        // against a container; the fragment manager attaches the returned view.
        View inflate = inflater.inflate(R.layout.place_holder_fragment, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        } else {
            ConstraintLayout xml = (ConstraintLayout) inflate;
            return xml;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Arguments go straight to Fragment; nothing here reads them.
        super.setArguments(bundle);
    }
}
