/*
 * Lets the user pick which location details appear on a photo stamp preview, and saves each
 * choice. onCreate binds the layout, reads a MyLocation from the launching intent, restores five
 * radio-button states from stored settings, fills the stamp texts and sends every toggle and menu
 * label to onClick. Each toggle flips its stored value. refreshVisibility then shows or hides the
 * matching stamp view, redraws the map preview through the shared MainActivity.googleMap when the
 * map option is on, and posts templateUpdated. The two menu labels open popup menus, hiding the ad
 * view first if it is showing, and the back icon calls cancelAndFinish.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import app.binding.TemplateActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.TemplateMenuListener;
import app.ui.TemplateSnapshotTask;
import app.ui.AdLoadCallback;
import app.ui.BasePermissionActivity;
import app.ui.ActivityViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.location.tasks.GalleryViewModel;

import coroutines.CoroutineBuilders;

/**
 * Handles clicks on its own views. The settings keys map_type, address, lat, lon and altitude are
 * read with the same defaults (true, true, true, true, false) in both onCreate and onClick, so
 * changing a default means changing it in both places.
 */
public final class TemplateActivity extends BasePermissionActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both flags are set to true when a popup menu opens while the ad view is visible, just before
     * the ad is hidden; this class never resets them, and the menu listeners receive this
     * activity.
     */
    public boolean adShownOnFirstMenu;
    public boolean adShownOnSecondMenu;
    /**
     * Assigned once in onCreate and read through getBinding.
     */
    public TemplateActivityBinding binding;

    /**
     * Returns the binding, or throws an uninitialized-property exception if called before onCreate
     * has assigned it.
     */
    public final TemplateActivityBinding getBinding() {
        TemplateActivityBinding templateActivityBinding = this.binding;
        if (templateActivityBinding != null) {
            return templateActivityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Always makes ivMapTo visible. Only when both a location and the shared
     * MainActivity.googleMap exist does it show the spinner and re-centre the map on that location
     * with the given map type. Otherwise the image keeps whatever it already holds and the spinner
     * is left as it was.
     */
    public final void showMapPreview(final ShapeableImageView ivMapTo, final int mapType) {
        ivMapTo.setVisibility(View.VISIBLE);
        if (this.location != null) {
            MainActivity.Companion.getClass();
            if (MainActivity.googleMap != null) {
                View pbLoadingMap = getBinding().pbLoadingMap;
                Intrinsics.checkNotNullExpressionValue(pbLoadingMap, "pbLoadingMap");
                pbLoadingMap.setVisibility(View.VISIBLE);
                MyLocation myLocation = this.location;
                Intrinsics.checkNotNull(myLocation);
                double lat = myLocation.getLat();
                MyLocation myLocation2 = this.location;
                Intrinsics.checkNotNull(myLocation2);
                final LatLng latLng = new LatLng(lat, myLocation2.getLon());
                GoogleMap googleMap = MainActivity.googleMap;
                if (googleMap != null) {
                    // Each step re-reads the static field, so if the map becomes null between
                    // steps, the remaining steps are skipped.
                    googleMap.setMapType(mapType);
                }
                GoogleMap googleMap2 = MainActivity.googleMap;
                if (googleMap2 != null) {
                    // Removes markers from earlier previews so only the current location is
                    // marked.
                    googleMap2.clear();
                }
                GoogleMap googleMap3 = MainActivity.googleMap;
                if (googleMap3 != null) {
                    googleMap3.addMarker(new MarkerOptions().position(latLng));
                }
                GoogleMap googleMap4 = MainActivity.googleMap;
                if (googleMap4 != null) {
                    // Jumps to the position at zoom 15 without animation, before the snapshot task
                    // starts.
                    googleMap4.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                }
                // Runs TemplateSnapshotTask in the activity's lifecycle scope, so it is cancelled
                // if the activity is destroyed; it receives this activity and the target image
                // view.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new TemplateSnapshotTask(this, ivMapTo, null), 3);
            }
        }
    }

    public final GalleryViewModel getViewModel() {
        // Created on first access by viewModelLazy, which uses no thread synchronization, so call
        // it only from the main thread.
        return (GalleryViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Read from the intent extra "location" in onCreate. It is null when the extra is absent,
     * which hides the stamp card and skips the map preview.
     */
    public MyLocation location;
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelLazy(12, this));

    @Override
    public void onClick(final View view) {
        // A null view gives a null id, which matches no branch, so the method does nothing.
        Integer num;
        if (view != null) {
            num = view.getId();
        } else {
            num = null;
        }
        // The nested tests compare the id with views bound in onCreate, in this order: ivBack,
        // tvFirstMenu, tvSecondMenu, rbMapType, rbAddress, rbLat, rbLon, rbAltitude. The code for
        // each match sits after the closing brace of its test, and any other id returns without
        // effect.
        if (num == null || num.intValue() != 2131362118) {
            if (num == null || num.intValue() != 2131362140) {
                if (num == null || num.intValue() != 2131362116) {
                    if (num == null || num.intValue() != 2131363281) {
                        if (num == null || num.intValue() != 2131363276) {
                            if (num == null || num.intValue() != 2131363279) {
                                if (num == null || num.intValue() != 2131363280) {
                                    if (num != null && num.intValue() == 2131363277) {
                                        // Every toggle follows one pattern. The checked state
                                        // becomes the negation of the stored value, not of the
                                        // button's current state; the views are then refreshed
                                        // from the buttons, and the new state is saved. Example
                                        // with nothing stored for "altitude": the default is
                                        // false, so the button becomes checked, tvAltitude becomes
                                        // visible and true is stored; the next tap reads true and
                                        // reverses all three.
                                        getBinding().rbAltitude.setChecked(!getViewModel().settings.prefs.getBoolean("altitude", false));
                                        refreshVisibility();
                                        getViewModel().settings.prefs.putBoolean("altitude", getBinding().rbAltitude.isChecked());
                                        return;
                                    }
                                    return;
                                }
                                // The default is true, so with nothing stored the first tap
                                // unchecks rbLon, hides tvLon and stores false.
                                getBinding().rbLon.setChecked(!getViewModel().settings.prefs.getBoolean("lon", true));
                                refreshVisibility();
                                getViewModel().settings.prefs.putBoolean("lon", getBinding().rbLon.isChecked());
                                return;
                            }
                            getBinding().rbLat.setChecked(!getViewModel().settings.prefs.getBoolean("lat", true));
                            refreshVisibility();
                            getViewModel().settings.prefs.putBoolean("lat", getBinding().rbLat.isChecked());
                            return;
                        }
                        getBinding().rbAddress.setChecked(!getViewModel().settings.prefs.getBoolean("address", true));
                        refreshVisibility();
                        getViewModel().settings.prefs.putBoolean("address", getBinding().rbAddress.isChecked());
                        return;
                    }
                    // Unchecking hides ivMap; checking redraws the map preview inside
                    // refreshVisibility.
                    getBinding().rbMapType.setChecked(!getViewModel().settings.prefs.getBoolean("map_type", true));
                    refreshVisibility();
                    getViewModel().settings.prefs.putBoolean("map_type", getBinding().rbMapType.isChecked());
                    return;
                }
                // Records that the ad was showing and hides it before the popup opens.
                if (getBinding().adsView.getVisibility() == View.VISIBLE) {
                    this.adShownOnSecondMenu = true;
                    IkmWidgetAdView ikmWidgetAdView = getBinding().adsView;
                    Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView, "adsView");
                    AppUtils.hideView(ikmWidgetAdView);
                }
                // Anchored to tvSecondMenu, using the context of tvFirstMenu, which belongs to
                // this same activity.
                PopupMenu popupMenu = new PopupMenu(getBinding().tvFirstMenu.getContext(), getBinding().tvSecondMenu);
                popupMenu.getMenuInflater().inflate(2131689472, popupMenu.getMenu());
                // Each menu gets its own pair of listener codes for item clicks and dismissal: 2
                // and 3 here, 0 and 1 for the first menu.
                popupMenu.setOnMenuItemClickListener(new TemplateMenuListener(this, 2));
                popupMenu.setOnDismissListener(new TemplateMenuListener(this, 3));
                popupMenu.show();
                return;
            }
            if (getBinding().adsView.getVisibility() == View.VISIBLE) {
                this.adShownOnFirstMenu = true;
                IkmWidgetAdView ikmWidgetAdView2 = getBinding().adsView;
                Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView2, "adsView");
                AppUtils.hideView(ikmWidgetAdView2);
            }
            PopupMenu popupMenu2 = new PopupMenu(getBinding().tvFirstMenu.getContext(), getBinding().tvFirstMenu);
            popupMenu2.getMenuInflater().inflate(2131689475, popupMenu2.getMenu());
            popupMenu2.setOnMenuItemClickListener(new TemplateMenuListener(this, 0));
            popupMenu2.setOnDismissListener(new TemplateMenuListener(this, 1));
            popupMenu2.show();
            return;
        }
        // Reached only when the id matched ivBack.
        cancelAndFinish();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root is later cast to ConstraintLayout for the binding.
        final View root = this.getLayoutInflater().inflate(2131558448, null, false);
        // Bind the layout's views, stopping at the first one that is missing
        TemplateActivityBinding inflated = null;
        // missingId is updated before each lookup, so when the chain stops it holds the id that
        // was not found, and the error below can name it.
        int missingId = 2131361933;
        final IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(root, 2131361933);
        if (adView != null) {
            missingId = 2131362116;
            final TextView tvSecondMenu = (TextView) ViewBindings.findChildViewById(root, 2131362116);
            if (tvSecondMenu != null) {
                missingId = 2131362118;
                final ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, 2131362118);
                if (ivBack != null) {
                    missingId = 2131362140;
                    final TextView tvFirstMenu = (TextView) ViewBindings.findChildViewById(root, 2131362140);
                    if (tvFirstMenu != null) {
                        missingId = 2131362323;
                        final CardView cvStamp = (CardView) ViewBindings.findChildViewById(root, 2131362323);
                        if (cvStamp != null) {
                            missingId = 2131362324;
                            // This view is checked for presence only, and the binding does not
                            // keep it. The same holds for a ConstraintLayout, the DigitalClock and
                            // one TextView further down.
                            if ((CardView) ViewBindings.findChildViewById(root, 2131362324) != null) {
                                missingId = 2131362783;
                                final ShapeableImageView ivMap = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362783);
                                if (ivMap != null) {
                                    missingId = 2131362841;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131362841) != null) {
                                        missingId = 2131363223;
                                        final ProgressBar pbLoadingMap = (ProgressBar) ViewBindings.findChildViewById(root, 2131363223);
                                        if (pbLoadingMap != null) {
                                            missingId = 2131363276;
                                            final AppCompatRadioButton rbAddress = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131363276);
                                            if (rbAddress != null) {
                                                missingId = 2131363277;
                                                final AppCompatRadioButton rbAltitude = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131363277);
                                                if (rbAltitude != null) {
                                                    missingId = 2131363279;
                                                    final AppCompatRadioButton rbLat = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131363279);
                                                    if (rbLat != null) {
                                                        missingId = 2131363280;
                                                        final AppCompatRadioButton rbLon = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131363280);
                                                        if (rbLon != null) {
                                                            missingId = 2131363281;
                                                            final AppCompatRadioButton rbMapType = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131363281);
                                                            if (rbMapType != null) {
                                                                missingId = 2131363568;
                                                                final TextView tvAddress = (TextView) ViewBindings.findChildViewById(root, 2131363568);
                                                                if (tvAddress != null) {
                                                                    missingId = 2131363571;
                                                                    final TextView tvAltitude = (TextView) ViewBindings.findChildViewById(root, 2131363571);
                                                                    if (tvAltitude != null) {
                                                                        missingId = 2131363576;
                                                                        if ((DigitalClock) ViewBindings.findChildViewById(root, 2131363576) != null) {
                                                                            missingId = 2131363584;
                                                                            final TextView tvLat = (TextView) ViewBindings.findChildViewById(root, 2131363584);
                                                                            if (tvLat != null) {
                                                                                missingId = 2131363585;
                                                                                final TextView tvLon = (TextView) ViewBindings.findChildViewById(root, 2131363585);
                                                                                if (tvLon != null) {
                                                                                    missingId = 2131363606;
                                                                                    if ((TextView) ViewBindings.findChildViewById(root, 2131363606) != null) {
                                                                                        // Reached only when all twenty looked-up views
                                                                                        // exist; four of them are not passed to the binding.
                                                                                        inflated = new TemplateActivityBinding((ConstraintLayout) root, adView,
                                                                                                tvSecondMenu, ivBack, tvFirstMenu, cvStamp, ivMap, pbLoadingMap,
                                                                                                rbAddress, rbAltitude, rbLat, rbLon, rbMapType,
                                                                                                tvAddress, tvAltitude, tvLat, tvLon);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws NullPointerException with the resource name of the first missing view, so a
        // layout edit that drops a required view fails at startup.
        if (inflated == null) {
            final String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflated;
        this.setContentView(this.getBinding().root);
        // Null when the launching intent has no "location" extra.
        this.location = (MyLocation) this.getIntent().getSerializableExtra("location");
        this.getBinding().ivBack.setOnClickListener(this);
        final TemplateActivityBinding binding3 = this.getBinding();
        final GalleryViewModel viewModel = this.getViewModel();
        final Boolean value = true;
        // Restores the five radio buttons from stored settings, using the same defaults as
        // onClick.
        binding3.rbMapType.setChecked(viewModel.settings.prefs.getBoolean("map_type", value));
        final TemplateActivityBinding binding4 = this.getBinding();
        final boolean a = this.getViewModel().settings.prefs.getBoolean("address", value);

        binding4.rbAddress.setChecked(a);
        final TemplateActivityBinding binding5 = this.getBinding();
        final boolean a2 = this.getViewModel().settings.prefs.getBoolean("lat", value);
        binding5.rbLat.setChecked(a2);
        final TemplateActivityBinding binding6 = this.getBinding();
        final boolean a3 = this.getViewModel().settings.prefs.getBoolean("lon", value);
        binding6.rbLon.setChecked(a3);
        final TemplateActivityBinding binding7 = this.getBinding();
        final boolean a4 = this.getViewModel().settings.prefs.getBoolean("altitude", false);
        binding7.rbAltitude.setChecked(a4);

        // Must come after the five setChecked calls, because it reads the buttons rather than the
        // stored settings. With map type checked, it also starts the map preview.
        this.refreshVisibility();
        final MyLocation location = this.location;
        final Unit instance;
        // With a location, fills the address, latitude, longitude and altitude texts. Without one,
        // instance stays null and the whole stamp card is hidden below.
        if (location != null) {
            final TemplateActivityBinding binding8 = this.getBinding();
            binding8.tvAddress.setText(location.getAddress());
            final TemplateActivityBinding binding9 = this.getBinding();
            final StringBuilder sb = new StringBuilder();
            sb.append("Lat: ");
            // The latitude is appended as a raw double, so the text reads "Lat: " followed by its
            // full decimal form.
            sb.append(location.getLat());
            binding9.tvLat.setText(sb.toString());
            final TemplateActivityBinding binding10 = this.getBinding();
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("Lon: ");
            sb2.append(location.getLon());
            binding10.tvLon.setText(sb2.toString());
            final TemplateActivityBinding binding11 = this.getBinding();
            MyLocation location2 = this.location;
            double altitude;
            if (location2 != null) {
                altitude = location2.getAltitude();
            } else {
                altitude = 0.0;
            }
            // The altitude text depends on the stored altitude_type_value, which defaults to 0.
            final String b = AppUtils.formatAltitude(this, altitude, this.getViewModel().settings.prefs.getInt("altitude_type_value", 0));
            binding11.tvAltitude.setText(b);
            instance = Unit.INSTANCE;
        } else {
            instance = null;
        }
        if (instance == null) {
            View view = this.getBinding().cvStamp;
            Intrinsics.checkNotNullExpressionValue(view, "cvStamp");
            // 8 is View.GONE, so the hidden card takes up no layout space.
            view.setVisibility(8);
        }
        // These seven views, plus ivBack set earlier, all send their clicks to onClick.
        this.getBinding().tvFirstMenu.setOnClickListener(this);

        this.getBinding().tvSecondMenu.setOnClickListener(this);

        this.getBinding().rbMapType.setOnClickListener(this);

        this.getBinding().rbAddress.setOnClickListener(this);

        this.getBinding().rbLat.setOnClickListener(this);

        this.getBinding().rbLon.setOnClickListener(this);

        this.getBinding().rbAltitude.setOnClickListener(this);

        // Inflates the native ad layout and registers its title, body, call-to-action, icon and
        // media views by id. Each registration is skipped if the inflated root is not an
        // IkmWidgetAdLayout.
        final View inflate = LayoutInflater.from(this).inflate(2131558685, null, false);
        final IkmWidgetAdLayout ikmWidgetAdLayout = inflate instanceof IkmWidgetAdLayout ? (IkmWidgetAdLayout) inflate : null;
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setTitleView((TextView) ikmWidgetAdLayout.findViewById(2131361910));
        }
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setBodyView((TextView) ikmWidgetAdLayout.findViewById(2131361906));
        }
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setCallToActionView((TextView) ikmWidgetAdLayout.findViewById(2131361907));
        }
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setIconView((ImageView) ikmWidgetAdLayout.findViewById(2131361904));
        }
        if (ikmWidgetAdLayout != null) {
            ikmWidgetAdLayout.setMediaView((IkmWidgetMediaView) ikmWidgetAdLayout.findViewById(2131362299));
        }
        final IkmWidgetAdView adsView = this.getBinding().adsView;
        // Throws here when the inflated root was not an IkmWidgetAdLayout.
        Intrinsics.checkNotNull(ikmWidgetAdLayout);
        // Passes the same placement string twice, plus a callback that holds this activity.
        adsView.showBannerAdsCustom(2131558884, ikmWidgetAdLayout, "edittemplatescr_native_bottom", "edittemplatescr_native_bottom", new AdLoadCallback(this, 6));
        // Logs one screen_active event, with action_type Screen and action_name
        // EditTemplateScr_View, each time the activity is created.
        AppUtils.logEvent(this, "screen_active", new Pair<String, String>("action_type", "Screen"), new Pair<String, String>("action_name", "EditTemplateScr_View"));
    }

    /**
     * Applies each radio button's checked state to its stamp view: visible when checked, GONE
     * otherwise, so hidden items leave no gap. The map branch passes the stored map_type_value,
     * default 1, to showMapPreview, which hands it to GoogleMap.setMapType.
     */
    public final void refreshVisibility() {
        if (getBinding().rbMapType.isChecked()) {
            ShapeableImageView ivMap = getBinding().ivMap;
            Intrinsics.checkNotNullExpressionValue(ivMap, "ivMap");
            showMapPreview(ivMap, getViewModel().settings.prefs.getInt("map_type_value", 1));
        } else {
            getBinding().ivMap.setVisibility(View.GONE);
        }
        if (getBinding().rbAddress.isChecked()) {
            getBinding().tvAddress.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvAddress.setVisibility(View.GONE);
        }
        if (getBinding().rbLat.isChecked()) {
            getBinding().tvLat.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvLat.setVisibility(View.GONE);
        }
        if (getBinding().rbLon.isChecked()) {
            getBinding().tvLon.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvLon.setVisibility(View.GONE);
        }
        if (getBinding().rbAltitude.isChecked()) {
            getBinding().tvAltitude.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvAltitude.setVisibility(View.GONE);
        }
        // Posts true on every call, even when nothing changed; postValue can be called from any
        // thread.
        getViewModel().settings.templateUpdated.postValue(Boolean.TRUE);
    }

}
