/*
 * Follows the same flow as ContentFragmentOne on a BaseAdFragment. onCreateView inflates a
 * ContentBinding for its container, keeps it in binding and returns the root. onViewCreated
 * registers a DispatchLambda numbered 9 through AppUtils.observeState.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import lottie.parser.ContentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFragmentTwo extends BaseAdFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null before onCreateView runs; each new view replaces it.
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
        // The number 9 is the only difference between this handler and the ones the other content
        // fragments register.
        AppUtils.observeState(this, new DispatchLambda(this, 9));
    }
}
