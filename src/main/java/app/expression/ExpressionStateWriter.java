/*
 * Holds the views of one inflated layout so callers can reach them through fields or through three
 * alias getters. The ViewBinding root is the outer layout. Nothing here changes after
 * construction, and each getter returns the same view object as the field it aliases.
 */
package app.expression;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Binding of the onboarding screen (kind 3): the pager, its dots, the skip and next texts and the
 * bottom native ad slot. The page listeners read the views as skipBtn/nextBtn/viewPager, the
 * screen as primaryText/secondaryText/tabViewpager.
 */
public final class ExpressionStateWriter implements ViewBinding {
    /**
     * Declared first but passed last to the constructor, so the argument order differs from the
     * field order.
     */
    public final int kind;
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final IkmWidgetAdView nativeAd;
    public final TextView skipBtn;
    public final WormDotsIndicator pageIndicator;
    public final TextView nextBtn;
    public final ViewPager viewPager;

    /**
     * Each view goes to its field with no null check, so a null argument only shows up when a
     * caller uses that field or its getter.
     */
    public ExpressionStateWriter(ConstraintLayout rootView, ConstraintLayout contentLayout, IkmWidgetAdView nativeAd,
            TextView skipBtn, WormDotsIndicator pageIndicator, TextView nextBtn, ViewPager viewPager, int kind) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nativeAd = nativeAd;
        this.skipBtn = skipBtn;
        this.pageIndicator = pageIndicator;
        this.nextBtn = nextBtn;
        this.viewPager = viewPager;
        this.kind = kind;
    }

    /**
     * This returns the same object as skipBtn, so a change made under either name affects one
     * view.
     */
    public final TextView getPrimaryText() {
        return skipBtn;
    }

    public final TextView getSecondaryText() {
        return nextBtn;
    }

    public final ViewPager getTabViewpager() {
        return viewPager;
    }

    /**
     * This returns rootView, not contentLayout. The two are separate arguments, so the root that
     * gets attached can differ from the inner content layout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
