/*
 * Stores the views handed to its constructor and returns the root from getRoot. It does no
 * lookups, so the nested item and header bindings must already be bound by the caller.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import headers.HomeHeaderBinding;
import views.ItemBinding;

/**
 * Holds the views of activity_compass_selection: the two style cards (item_icon), the native ad
 * and its container, and the top bar.
 */
public final class CompassSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ItemBinding itemOne;
    public final IkmWidgetAdView nativeAd;
    public final ConstraintLayout nativeContainer;
    public final ItemBinding itemTwo;
    public final HomeHeaderBinding header;

    public CompassSelectionBinding(ConstraintLayout rootView, ItemBinding itemOne, IkmWidgetAdView nativeAd, ConstraintLayout nativeContainer, ItemBinding itemTwo, HomeHeaderBinding header) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.nativeAd = nativeAd;
        this.nativeContainer = nativeContainer;
        this.itemTwo = itemTwo;
        this.header = header;
    }

    /**
     * Declared as View although the field is a ConstraintLayout, so callers that need layout
     * methods must cast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
