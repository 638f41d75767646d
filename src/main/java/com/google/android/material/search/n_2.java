/*
 * Holds the views of one inflated settings layout, all passed in already found, and hands back the
 * root through both h() and getRoot(). Most rows are kept in Object-typed fields, so a caller must
 * cast them back to the view types the constructor received before using them as views.
 */
package com.google.android.material.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * View binding of the settings screen (layout activity_setting), as SettingActivity builds it.
 * Each tappable row is a field that SettingActivity gives itself as click listener.
 */
public final class n_2 implements ViewBinding {
    public final ConstraintLayout a;
    public final IkmWidgetAdView adsView;
    public final Object e;
    public final Object f;
    public final Object g;
    public final TextView c;
    public final Object j;
    public final Object i;
    public final Object h;
    public final Object k;
    public final ConstraintLayout settingsLayout;
    public final CardView cardView;
    public final ImageView headerImage;
    public final TextView generalLabel;
    public final TextView aboutLabel;
    public final TextView titleText;

    public n_2(ConstraintLayout root, IkmWidgetAdView adView, ImageView backButton, TextView templateText,
            TextView languageText, TextView privacyText, TextView rateText, TextView shareText, TextView termsText,
            ConstraintLayout settingsLayout, CardView cardView, ImageView headerImage, TextView generalLabel,
            TextView aboutLabel, TextView titleText) {
        this.a = root;
        this.adsView = adView;
        // Holds the same ad view object as adsView, set from the one adView argument, so either
        // field reaches it.
        this.e = adView;
        this.f = backButton;
        this.g = templateText;
        // c keeps its TextView type, unlike the neighbouring rows stored as Object, so it can be
        // used without a cast.
        this.c = languageText;
        this.j = privacyText;
        this.i = rateText;
        this.h = shareText;
        this.k = termsText;
        this.settingsLayout = settingsLayout;
        this.cardView = cardView;
        this.headerImage = headerImage;
        this.generalLabel = generalLabel;
        this.aboutLabel = aboutLabel;
        this.titleText = titleText;
    }

    /** The root view. */
    public final ConstraintLayout h() {
        return this.a;
    }

    /**
     * Returns the same root as h(). The ViewBinding contract asks for a View, so the
     * ConstraintLayout is widened here.
     */
    @Override
    public final View getRoot() {
        return this.a;
    }
}
