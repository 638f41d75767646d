/*
 * Holds views of the template editor that the caller has already found. Nothing here looks views
 * up or checks them, so each field is exactly what the caller passed. getRoot returns the root,
 * which the screen uses as its content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * Views of the template editor screen (TemplateActivity): the stamp preview, the five field
 * switches, the two popup-menu labels and the bottom ad.
 */
public final class TemplateActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IkmWidgetAdView adsView;
    public final TextView tvSecondMenu;
    public final ImageView ivBack;
    public final TextView tvFirstMenu;
    public final CardView cvStamp;
    public final ShapeableImageView ivMap;
    public final ProgressBar pbLoadingMap;
    /**
     * There are five radio buttons but only four value TextViews; rbMapType has no paired TextView
     * in this binding.
     */
    public final AppCompatRadioButton rbAddress, rbAltitude, rbLat, rbLon, rbMapType;
    public final TextView tvAddress, tvAltitude, tvLat, tvLon;

    /**
     * The constructor takes seventeen arguments, several of the same type. Swapping two TextView
     * or radio-button arguments still compiles, but binds the wrong views.
     */
    public TemplateActivityBinding(ConstraintLayout root, IkmWidgetAdView adsView, TextView tvSecondMenu, ImageView ivBack,
                                   TextView tvFirstMenu, CardView cvStamp, ShapeableImageView ivMap, ProgressBar pbLoadingMap,
                                   AppCompatRadioButton rbAddress, AppCompatRadioButton rbAltitude, AppCompatRadioButton rbLat,
                                   AppCompatRadioButton rbLon, AppCompatRadioButton rbMapType,
                                   TextView tvAddress, TextView tvAltitude, TextView tvLat, TextView tvLon) {
        this.root = root;
        this.adsView = adsView;
        this.tvSecondMenu = tvSecondMenu;
        this.ivBack = ivBack;
        this.tvFirstMenu = tvFirstMenu;
        this.cvStamp = cvStamp;
        this.ivMap = ivMap;
        this.pbLoadingMap = pbLoadingMap;
        this.rbAddress = rbAddress;
        this.rbAltitude = rbAltitude;
        this.rbLat = rbLat;
        this.rbLon = rbLon;
        this.rbMapType = rbMapType;
        this.tvAddress = tvAddress;
        this.tvAltitude = tvAltitude;
        this.tvLat = tvLat;
        this.tvLon = tvLon;
    }

    /**
     * The return type is View, although root is a ConstraintLayout. Code that needs the
     * ConstraintLayout type reads the root field directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
