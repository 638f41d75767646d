/*
 * Inflates a layout into its container, requires one RecyclerView child, and wraps the root and
 * list in a RecyclerBinding kept in binding. After the view is created, it passes a
 * MapTypeListInitializer to AppUtils.observeState. The view model comes from a Lazy set up in the
 * constructor.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import widgets.RecyclerBinding;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import ui.list.MapTypeAdapter;

public final class RecyclerFragment extends BaseAdFragment {

    public RecyclerBinding binding;

    public MapTypeAdapter socialAdapter;

    /**
     * Created with the fragment instance rather than its view, so its contents outlive the view
     * being destroyed and recreated.
     */
    public final ArrayList items = new ArrayList<>();

    public final Lazy viewModelLazy;

    public RecyclerFragment() {
        FragmentHostGetter hostGetter = new FragmentHostGetter(this, 4);
        // Kotlin's LazyThreadSafetyMode.NONE uses no locking, so reads of viewModelLazy belong on
        // one thread. The host getter and the initializer share the number 4.
        viewModelLazy = t9.a_2.X0(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, hostGetter, 4));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558649, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363486);
        // A layout without the list stops view creation with a NullPointerException naming the
        // missing resource.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131363486);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding keeps the root and the list; the screen's view references come from here
        // once onCreateView has run.
        this.binding = new RecyclerBinding((ConstraintLayout) view, recyclerView, 19);
        final ConstraintLayout rootLayout = (ConstraintLayout) this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppUtils.observeState(this, new MapTypeListInitializer(this, 1));
    }
}
