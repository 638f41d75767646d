/*
 * Holds the views of one screen, passed in ready-made: a root and a container ConstraintLayout, a
 * FrameLayout, a RecyclerView, a header binding and two ad widget views, all final and set once by
 * the constructor. getRoot returns the root layout, and three getters expose the two ad views and
 * the ad container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import headers.HomeHeaderBinding;

public final class ListScreenBinding implements ViewBinding {
    public final IkmWidgetAdView adViewBottom;
    public final IkmWidgetAdView adViewTop;
    public final HomeHeaderBinding bindingSection;
    public final ConstraintLayout container;
    public final FrameLayout frameContent;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments do not follow field order: the root comes first, then the top ad, the frame, the
     * bottom ad, the container, the list and the header.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, IkmWidgetAdView ikmWidgetAdView, FrameLayout frameLayout, IkmWidgetAdView ikmWidgetAdView2, ConstraintLayout constraintLayout2, RecyclerView recyclerView, HomeHeaderBinding homeHeaderBinding) {
        this.rootLayout = constraintLayout;
        this.adViewTop = ikmWidgetAdView;
        this.frameContent = frameLayout;
        this.adViewBottom = ikmWidgetAdView2;
        this.container = constraintLayout2;
        this.itemList = recyclerView;
        this.bindingSection = homeHeaderBinding;
    }

    /** The top banner ("homescr_banner"), as HomeScreenNew names it. */
    public final IkmWidgetAdView getBannerView() {
        return this.adViewTop;
    }

    /** The bottom native ad ("homescr_bottom"). */
    public final IkmWidgetAdView getNativeAd() {
        return this.adViewBottom;
    }

    /** The container of the bottom native ad. */
    public final ConstraintLayout getNativeContainer() {
        return this.container;
    }
}
