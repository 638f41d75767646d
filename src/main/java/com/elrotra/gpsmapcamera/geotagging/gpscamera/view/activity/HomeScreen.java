/*
 * Sets up the home screen variant that shows the first button group and hides the second. It
 * places a native ad in the bottom container, loads a background drawable into the first icon, and
 * hands a GalleryScanCoroutine carrying a GalleryIconUpdater to a_2.W0 along with the lifecycle
 * scope and the IO dispatcher. Every view access re-reads binding3 and checks it for null; a null
 * at any check throws UninitializedPropertyAccessException naming binding. HomeScreenClickListener
 * instances with indices 0 to 5 are attached to the clickable views, and the camera permission
 * request comes last. Back first pops fragment back-stack entries and only then offers an exit
 * dialog.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

import app.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.ui.BaseAdActivity;
import app.ui.GalleryIconUpdater;
import app.ui.GalleryScanCoroutine;
import app.ui.HomeScreenClickListener;

import lottie.parser.ContentBinding;

import t9.a_2;

public final class HomeScreen extends BaseAdActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreate; cancelAndFinish throws UninitializedPropertyAccessException if it runs
     * before that.
     */
    public MainScreenBinding binding3;

    @Override
    public final void cancelAndFinish() {
        // While fragments are on the back stack, Back removes the top one and the screen stays
        // open.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        MainScreenBinding mainScreenBinding = binding3;
        if (mainScreenBinding != null) {
            // The exit dialog gets containerLayout, the same container onCreate places the bottom
            // native ad in.
            ConstraintLayout constraintLayout = (ConstraintLayout) mainScreenBinding.containerLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomAdView");
            showExitDialog(constraintLayout);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // HomeScreen2 uses the same inflater; the two screens differ in which button group is
        // visible and which listeners are attached.
        binding3 = MainScreenBinding.inflateDetail(getLayoutInflater());
        MainScreenBinding mainScreenBinding = binding3;
        if (mainScreenBinding != null) {
            setContentView(mainScreenBinding.getDataSource());
            MainScreenBinding mainScreenBinding2 = binding3;
            if (mainScreenBinding2 != null) {
                IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) mainScreenBinding2.adWidget;
                Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView, "nativeAd");
                MainScreenBinding mainScreenBinding3 = binding3;
                if (mainScreenBinding3 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) mainScreenBinding3.containerLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomAdView");
                    // Both placement keys are "homescr_bottom", the same keys HomeScreen2 uses.
                    inflateAdLayout(ikmWidgetAdView, constraintLayout, "homescr_bottom", "homescr_bottom");
                    MainScreenBinding mainScreenBinding4 = binding3;
                    if (mainScreenBinding4 != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) mainScreenBinding4.bottomLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clFirstButtons");
                        // First button group visible and second gone; HomeScreen2 does the
                        // reverse.
                        constraintLayout2.setVisibility(View.VISIBLE);
                        MainScreenBinding mainScreenBinding5 = binding3;
                        if (mainScreenBinding5 != null) {
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) mainScreenBinding5.extraLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clSecondButtons");
                            constraintLayout3.setVisibility(View.GONE);

                            // Glide.with(this) ties the image request to this activity's
                            // lifecycle.
                            RequestBuilder load = Glide.with(this).load(R.drawable.ic_btn_background_2);
                            MainScreenBinding mainScreenBinding6 = binding3;
                            if (mainScreenBinding6 != null) {
                                load.into((AppCompatImageView) mainScreenBinding6.firstIcon);
                                GalleryIconUpdater callback = new GalleryIconUpdater(this, 1);
                                // GalleryScanCoroutine receives the GalleryIconUpdater built with
                                // index 1 and a null second argument.
                                a_2.W0(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), 0, new GalleryScanCoroutine(callback, null), 2);

                                // topIcon gets listener index 0, labelText index 1 and firstIcon
                                // index 2 in the blocks that follow.
                                MainScreenBinding mainScreenBinding7 = binding3;
                                if (mainScreenBinding7 != null) {
                                    ((AppCompatImageView) mainScreenBinding7.topIcon).setOnClickListener(new HomeScreenClickListener(this, 0));

                                    MainScreenBinding mainScreenBinding8 = binding3;
                                    if (mainScreenBinding8 != null) {
                                        ((TextView) mainScreenBinding8.labelText).setOnClickListener(new HomeScreenClickListener(this, 1));

                                        MainScreenBinding mainScreenBinding9 = binding3;
                                        if (mainScreenBinding9 != null) {
                                            ((AppCompatImageView) mainScreenBinding9.firstIcon).setOnClickListener(new HomeScreenClickListener(this, 2));

                                            MainScreenBinding mainScreenBinding10 = binding3;
                                            if (mainScreenBinding10 != null) {
                                                // The settings button lives in the nested
                                                // ContentBinding; it is made visible and given
                                                // listener index 3. A view keeps one click listener,
                                                // so the index 5 listener set on the same button
                                                // further down is the one its taps reach.
                                                ContentBinding section = (ContentBinding) mainScreenBinding10.bindingSection;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) section.settingButton;
                                                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "settingBtn");
                                                appCompatImageView.setVisibility(View.VISIBLE);
                                                appCompatImageView.setOnClickListener(new HomeScreenClickListener(this, 3));

                                                MainScreenBinding mainScreenBinding11 = binding3;
                                                if (mainScreenBinding11 != null) {
                                                    ((TextView) mainScreenBinding11.titleView2).setOnClickListener(new HomeScreenClickListener(this, 4));

                                                    MainScreenBinding mainScreenBinding12 = binding3;
                                                    if (mainScreenBinding12 != null) {
                                                        ContentBinding section2 = (ContentBinding) mainScreenBinding12.bindingSection;
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) section2.settingButton;
                                                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "settingBtn");
                                                        appCompatImageView2.setVisibility(View.VISIBLE);
                                                        appCompatImageView2.setOnClickListener(new HomeScreenClickListener(this, 5));

                                                        // Requested only after all views and listeners are
                                                        // set up.
                                                        requestCameraPermission();
                                                        return;
                                                    }
                                                    // binding3 is assigned at the start of onCreate, so
                                                    // this throw and the ones after it run only if that
                                                    // field reads null.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
