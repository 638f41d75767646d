/*
 * Inflates a ContentBinding for its container, stores it in binding and returns its root.
 * onViewCreated then passes a DispatchLambda numbered 10 to AppUtils.observeState. Unlike the
 * other content fragments, it extends the plain androidx Fragment rather than BaseAdFragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import lottie.parser.ContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFragmentThree extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView and replaced whenever the view is recreated, so it is null until the
     * first view exists.
     */
    public ContentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ContentBinding inflate = ContentBinding.inflate(inflater, container);
        binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppUtils.observeState(this, new DispatchLambda(this, 10));
    }
}
