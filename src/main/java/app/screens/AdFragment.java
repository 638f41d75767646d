/*
 * Builds a screen whose layout must hold one ad widget. onCreateView inflates the layout against
 * its container without attaching it, then wraps the root and the widget in a RecyclerBinding kept
 * in binding. onViewCreated then hands a DispatchLambda to AppUtils.observeState.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import widgets.RecyclerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AdFragment extends BaseAdFragment {

    /**
     * Null until onCreateView runs, and replaced each time the view is recreated.
     */
    public RecyclerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558643, container, false);
        IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(view, 2131363125);
        // A layout without the widget fails at once with a NullPointerException that names the
        // resource, so the failure does not surface later on a null field.
        if (adView == null) {
            String resourceName = view.getResources().getResourceName(2131363125);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RecyclerBinding((ConstraintLayout) view, adView, 18);
        ConstraintLayout root = (ConstraintLayout) binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The number 11 sets this screen apart from the content fragments, which pass 8, 9 and 10
        // to the same DispatchLambda class.
        AppUtils.observeState(this, new DispatchLambda(this, 11));
    }
}
