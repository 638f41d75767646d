/*
 * Shows a screen with two compass styles as cards, each with its own image, two-line label and
 * colour pair, plus a header settings button and a bottom native ad. Every view access goes
 * through getBinding, which reads the Lazy field binding2, so each call after the first returns
 * the same binding object. Each tap target gets its own CompassSelectionClickListener built with
 * this activity and a distinct index: 0 for the settings button, 1 for the first card and 2 for
 * the second.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import app.binding.CompassSelectionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityViewModelLazy;
import app.ui.BaseAdActivity;
import app.ui.CompassSelectionClickListener;
import app.ui.CompassSelectionInflater;

import qd.g_2;
import kotlin.Lazy;

import t9.a_2;

public final class CompassSelectionActivity extends BaseAdActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the screen's CompassSelectionBinding; read only through getBinding, which casts the
     * stored value.
     */
    public final Lazy binding2 = a_2.Y0(new CompassSelectionInflater(this));

    public CompassSelectionActivity() {
        a_2.X0(g_2.NONE, new ActivityViewModelLazy(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);

        ImageView settingBtn = (ImageView) getBinding().header.settingBtn;
        // Throws a NullPointerException naming settingBtn if the header lacks that view, before
        // the button is shown and wired.
        Intrinsics.checkNotNullExpressionValue(settingBtn, "settingBtn");
        settingBtn.setVisibility(View.VISIBLE);
        ImageView settingBtn2 = (ImageView) getBinding().header.settingBtn;
        settingBtn2.setOnClickListener(new CompassSelectionClickListener(this, 0));

        ((ImageView) getBinding().itemOne.image).setImageResource(R.drawable.ic_compass_new_1);
        ((TextView) getBinding().itemOne.detail).setText(getString(R.string.modern) + "\n" + getString(R.string.compass));
        ((TextView) getBinding().itemOne.detail).setTextColor(Color.parseColor("#00C2FF"));
        ((CardView) getBinding().itemOne.card).setCardBackgroundColor(Color.parseColor("#EBF9FF"));

        ((ImageView) getBinding().itemTwo.image).setImageResource(R.drawable.ic_compass_new_5);
        ((TextView) getBinding().itemTwo.detail).setText(getString(R.string.retro) + "\n" + getString(R.string.compass));
        ((TextView) getBinding().itemTwo.detail).setTextColor(Color.parseColor("#8DBC42"));
        ((CardView) getBinding().itemTwo.card).setCardBackgroundColor(Color.parseColor("#F7FFEE"));

        ((CardView) getBinding().itemOne.card).setOnClickListener(new CompassSelectionClickListener(this, 1));
        ((CardView) getBinding().itemTwo.card).setOnClickListener(new CompassSelectionClickListener(this, 2));

        IkmWidgetAdView nativeAd = getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
        ConstraintLayout nativeContainer = getBinding().nativeContainer;
        Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
        // Both placement arguments are the same "compassscr_bottom" key, and the ad is placed
        // inside nativeContainer.
        inflateAdLayout(nativeAd, nativeContainer, "compassscr_bottom", "compassscr_bottom");
    }

    public final CompassSelectionBinding getBinding() {
        return (CompassSelectionBinding) binding2.getValue();
    }
}
