/*
 * Handles the popup menus of TemplateActivity. For type 0, a map-type menu stores a map type from
 * 1 to 4 and refreshes the map preview. For the other types, an altitude menu stores the altitude
 * unit and redraws or hides the altitude text. On dismiss, each menu brings the ad view back if
 * its own flag says an ad was shown, then clears that flag. Every item click posts true to
 * settingsChanged and reports the click as handled.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.binding.TemplateActivityBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.TemplateActivity;

public final class TemplateMenuListener implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public final int type;
    public final TemplateActivity activity;

    public TemplateMenuListener(TemplateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        // Type 1 uses the first-menu flag; every other type, including 0, uses the second-menu
        // flag.
        switch (type) {
            case 1: {
                int defaultIndex = TemplateActivity.DEFAULT_INDEX;
                TemplateActivity templateActivity = activity;
                // The ad view is shown again only when this menu's flag was set; the flag is then
                // cleared, so the next dismiss does nothing unless it is set again.
                if (templateActivity.adShownOnFirstMenu) {
                    IkmWidgetAdView adsView = templateActivity.getBinding().adsView;
                    AppUtils.show(adsView);
                }
                templateActivity.adShownOnFirstMenu = false;
                break;
            }
            default: {
                int defaultIndex = TemplateActivity.DEFAULT_INDEX;
                TemplateActivity templateActivity = activity;
                if (templateActivity.adShownOnSecondMenu) {
                    IkmWidgetAdView adsView = templateActivity.getBinding().adsView;
                    AppUtils.show(adsView);
                }
                templateActivity.adShownOnSecondMenu = false;
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Type 0 is the map-type menu; every other type goes to the altitude branch.
        switch (type) {
            case 0: {
                TemplateActivity templateActivity = activity;
                // Items 1 to 3 store map types 1 to 3, while popupItem0 stores 4. Each stored type
                // is also passed straight to showMapPreview.
                if (menuItem.getItemId() == R.id.popupItem1) {
                    templateActivity.getViewModel().repository.preferences.putInt("map_type_value", 1);
                    ShapeableImageView ivMap = templateActivity.getBinding().ivMap;
                    templateActivity.showMapPreview(ivMap, 1);
                } else if (menuItem.getItemId() == R.id.popupItem2) {
                    templateActivity.getViewModel().repository.preferences.putInt("map_type_value", 2);
                    ShapeableImageView ivMap = templateActivity.getBinding().ivMap;
                    templateActivity.showMapPreview(ivMap, 2);
                } else if (menuItem.getItemId() == R.id.popupItem3) {
                    templateActivity.getViewModel().repository.preferences.putInt("map_type_value", 3);
                    ShapeableImageView ivMap = templateActivity.getBinding().ivMap;
                    templateActivity.showMapPreview(ivMap, 3);
                } else if (menuItem.getItemId() == R.id.popupItem0) {
                    templateActivity.getViewModel().repository.preferences.putInt("map_type_value", 4);
                    ShapeableImageView ivMap = templateActivity.getBinding().ivMap;
                    templateActivity.showMapPreview(ivMap, 4);
                }
                // This is posted even when no item matched and nothing was stored.
                templateActivity.getViewModel().repository.settingsChanged.postValue(true);
                return true;
            }

            default: {
                int defaultIndex = TemplateActivity.DEFAULT_INDEX;
                TemplateActivity templateActivity = activity;
                // popupAltItem1 stores altitude type 0 and popupAltItem0 stores type 1; any other
                // item leaves the stored value unchanged.
                if (menuItem.getItemId() == R.id.popupAltItem1) {
                    templateActivity.getViewModel().repository.preferences.putInt("altitude_type_value", 0);
                } else if (menuItem.getItemId() == R.id.popupAltItem0) {
                    templateActivity.getViewModel().repository.preferences.putInt("altitude_type_value", 1);
                }
                // The altitude text is only shown while the altitude radio button is checked;
                // otherwise it is hidden and nothing is formatted.
                if (templateActivity.getBinding().rbAltitude.isChecked()) {
                    templateActivity.getBinding().tvAltitude.setVisibility(View.VISIBLE);
                    TemplateActivityBinding binding = templateActivity.getBinding();
                    MyLocation location = templateActivity.location;
                    double altitude;
                    // Without a known location, an altitude of 0.0 is formatted.
                    if (location != null) {
                        altitude = location.getAltitude();
                    } else {
                        altitude = 0.0D;
                    }
                    // The unit is read back from preferences, so the value just stored above, or
                    // the earlier one if no item matched, decides the format. The default is 0.
                    String altitudeText = AppUtils.formatAltitude(templateActivity,
                            altitude,
                            templateActivity.getViewModel().repository.preferences.getInt("altitude_type_value", 0));
                    binding.tvAltitude.setText(altitudeText);
                } else {
                    templateActivity.getBinding().tvAltitude.setVisibility(View.GONE);
                }
                templateActivity.getViewModel().repository.settingsChanged.postValue(true);
                return true;
            }
        }
    }
}
