/*
 * Sets up the second home screen variant from the same detail layout as HomeScreen, but hides the
 * first button group and shows the second. It places the native ad in the bottom container and
 * makes the settings button visible. It attaches HomeScreenClickListener2 instances, built with
 * this activity and indices 0 to 4, to the label, settings button, left image, right image and
 * second title. Every step re-reads binding4 and checks it for null, throwing
 * UninitializedPropertyAccessException naming binding on a null. The camera permission request
 * runs last.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import app.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseAdActivity;
import app.ui.HomeScreenClickListener2;

import lottie.parser.ContentBinding;

public final class HomeScreen2 extends BaseAdActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set at the start of onCreate; each later step reads it again before use.
     */
    public MainScreenBinding binding4;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding4 = MainScreenBinding.inflateDetail(getLayoutInflater());
        MainScreenBinding mainScreenBinding = binding4;
        if (mainScreenBinding != null) {
            setContentView(mainScreenBinding.getDataSource());
            mainScreenBinding = binding4;
            if (mainScreenBinding != null) {
                IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) mainScreenBinding.adWidget;
                Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView, "nativeAd");
                mainScreenBinding = binding4;
                if (mainScreenBinding != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) mainScreenBinding.containerLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomAdView");
                    // Uses the same "homescr_bottom" placement keys as HomeScreen.
                    inflateAdLayout(ikmWidgetAdView, constraintLayout, "homescr_bottom", "homescr_bottom");
                    mainScreenBinding = binding4;
                    if (mainScreenBinding != null) {
                        View view = (ConstraintLayout) mainScreenBinding.bottomLayout;
                        Intrinsics.checkNotNullExpressionValue(view, "clFirstButtons");
                        // 8 is View.GONE, which hides the first button group.
                        view.setVisibility(8);
                        MainScreenBinding mainScreenBinding2 = binding4;
                        if (mainScreenBinding2 != null) {
                            View view2 = (ConstraintLayout) mainScreenBinding2.extraLayout;
                            Intrinsics.checkNotNullExpressionValue(view2, "clSecondButtons");
                            // 0 is View.VISIBLE, which shows the second button group, the reverse
                            // of HomeScreen.
                            view2.setVisibility(0);

                            // labelText gets listener index 0.
                            MainScreenBinding mainScreenBinding3 = binding4;
                            if (mainScreenBinding3 != null) {
                                ((TextView) mainScreenBinding3.labelText).setOnClickListener(new HomeScreenClickListener2(this, 0));

                                MainScreenBinding mainScreenBinding4 = binding4;
                                if (mainScreenBinding4 != null) {
                                    // The settings button lives in the nested ContentBinding; it
                                    // is made visible and given index 1.
                                    ContentBinding section = (ContentBinding) mainScreenBinding4.bindingSection;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) section.settingButton;
                                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "settingBtn");
                                    appCompatImageView.setVisibility(View.VISIBLE);
                                    appCompatImageView.setOnClickListener(new HomeScreenClickListener2(this, 1));

                                    // leftImage gets index 2, rightImage index 3 and titleView2
                                    // index 4 in this and the next two blocks.
                                    MainScreenBinding mainScreenBinding5 = binding4;
                                    if (mainScreenBinding5 != null) {
                                        ((ImageView) mainScreenBinding5.leftImage).setOnClickListener(new HomeScreenClickListener2(this, 2));

                                        MainScreenBinding mainScreenBinding6 = binding4;
                                        if (mainScreenBinding6 != null) {
                                            ((ImageView) mainScreenBinding6.rightImage).setOnClickListener(new HomeScreenClickListener2(this, 3));

                                            MainScreenBinding mainScreenBinding7 = binding4;
                                            if (mainScreenBinding7 != null) {
                                                ((TextView) mainScreenBinding7.titleView2).setOnClickListener(new HomeScreenClickListener2(this, 4));

                                                // Requested only after every listener is attached.
                                                requestCameraPermission();
                                                return;
                                            }
                                            // binding4 is assigned at the start of onCreate, so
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
}
