/*
 * Displays a fixed layout with no view logic of its own. onCreateView inflates the layout without
 * a parent and returns its root; onClick is empty, and onViewCreated and setArguments only call
 * the superclass.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyFragment extends BaseAdFragment implements View.OnClickListener{

    public EmptyFragment() {
        // Both the host getter and the initializer take this fragment and the number 5; the other
        // screens pass their own numbers in the same way.
        FragmentHostGetter hostGetter = new FragmentHostGetter(this, 5);
        t9.a_2.X0(qd.g_2.NONE, new ViewModelInitializer(this, hostGetter, 5));
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a null parent, the root's layout_ attributes are not applied. The cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout rootView = (ConstraintLayout) layoutInflater.inflate(2131558651, null, false);
        if (rootView != null) {
            return rootView;
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }
}
