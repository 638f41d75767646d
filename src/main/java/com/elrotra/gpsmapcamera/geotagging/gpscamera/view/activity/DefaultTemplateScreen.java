/*
 * Opens the editing screen whose label reads the background string. It inflates the main-screen
 * layout into the inherited binding field, configures the bottom ad widget and requests the map.
 * It then hands off to the inherited setup steps. initData and setupTabs run before any listener
 * is attached, and observeViewModel is called last, once every click handler is in place.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import app.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AdLoadCallback;
import app.ui.LocationBaseActivity;
import app.ui.MapReadyListener;
import app.ui.TemplateClickHandler;

import app.ui.EditorCallbacks;

public final class DefaultTemplateScreen extends LocationBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding field is inherited and must be assigned here, because getBinding is used on
        // the next line.
        binding = MainScreenBinding.inflateMain(getLayoutInflater());
        setContentView(getBinding().getDataSource());

        ((TextView) getBinding().labelText).setText(getString(R.string.background));

        if (!AppUtils.isAdsRemoved(this)) {
            IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) getBinding().adWidget;
            Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView, "adsView");
            AppUtils.hideAdView(ikmWidgetAdView);
        } else {
            IkmWidgetAdView ikmWidgetAdView2 = (IkmWidgetAdView) getBinding().adWidget;
            Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView2, "adsView");
            AppUtils.showAdView(ikmWidgetAdView2);
            ((IkmWidgetAdView) getBinding().adWidget).showBannerAds("editscr_bottom", "editscr_bottom", new AdLoadCallback(this, 0));
        }

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFrag);
        // If the layout has no map fragment, no map callback is requested; otherwise
        // MapReadyListener receives the map asynchronously.
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new MapReadyListener(this));
        }

        initData();
        setupTabs();

        ((BottomNavigationView) getBinding().leftImage).setOnNavigationItemSelectedListener(new EditorCallbacks(this, 26));

        ((TextView) getBinding().titleView2).setOnClickListener(new TemplateClickHandler(this, 0));

        ((AppCompatImageView) getBinding().topIcon).setOnClickListener(new TemplateClickHandler(this, 1));
        observeViewModel();
    }
}
