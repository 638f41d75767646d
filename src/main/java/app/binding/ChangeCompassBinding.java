/*
 * Plain holder for the compass-skin screen's views: the constructor stores what the caller passes,
 * with no lookup or null check, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/** Holds the views of activity_change_compass: the banner, the skin list and the top bar. */
public final class ChangeCompassBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IkmWidgetAdView bannerView;
    public final RecyclerView recyclerView;
    public final com.fyber.a_2 header;

    /**
     * Public, unlike bindings that have a bind method, so whatever builds this must find the views
     * and pass them in itself; a null argument is kept as is.
     */
    public ChangeCompassBinding(ConstraintLayout rootView, IkmWidgetAdView bannerView, RecyclerView recyclerView, com.fyber.a_2 header) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
