/*
 * Holds the compass screen's views. Sixteen views arrive from the caller and are stored as given;
 * the constructor then looks up five more text views from the root itself. getRoot returns that
 * same root, typed as ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.google.android.material.tabs.TabLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * Holds the views of activity_digital_compass: the plain and the Qibla compass panels with their
 * dials and needles, the readouts, the background pager with its tabs, the banner and the top bar.
 * The constructor takes the views the layout binder looks up, and finds the readouts and tab labels
 * itself.
 */
public final class DigitalCompassBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IkmWidgetAdView bannerView;
    public final AppCompatButton btnCalibrate;
    public final ConstraintLayout clDigitalCompass;
    public final ConstraintLayout clQibLaCompass;
    public final ImageView ibQiblaArrow;
    public final ImageView ibQiblaMainCompass;
    public final ImageView ivMagneticCompass;
    public final ImageView ivMagneticNeedle;
    public final ImageView ivNeedle;
    public final TabLayout tabLayout;
    public final com.fyber.a_2 header;
    public final TextView tvDegree;
    public final TextView tvLatitude;
    public final TextView tvLongitude;
    public final ViewPager2 viewPagerCompass;
    public final TextView tvAddress;
    public final TextView tvTime;
    public final TextView tab1Text;
    public final TextView tab2Text;
    public final TextView tab3Text;

    /**
     * The root must be non-null and already inflated, since the constructor calls findViewById on
     * it; the other arguments are stored without checks.
     */
    public DigitalCompassBinding(ConstraintLayout rootView, IkmWidgetAdView bannerView, AppCompatButton btnCalibrate,
            ConstraintLayout clDigitalCompass, ConstraintLayout clQibLaCompass, ImageView ibQiblaArrow,
            ImageView ibQiblaMainCompass, ImageView ivMagneticCompass, ImageView ivMagneticNeedle, ImageView ivNeedle,
            TabLayout tabLayout, com.fyber.a_2 header, TextView tvDegree, TextView tvLatitude, TextView tvLongitude,
            ViewPager2 viewPagerCompass) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.btnCalibrate = btnCalibrate;
        this.clDigitalCompass = clDigitalCompass;
        this.clQibLaCompass = clQibLaCompass;
        this.ibQiblaArrow = ibQiblaArrow;
        this.ibQiblaMainCompass = ibQiblaMainCompass;
        this.ivMagneticCompass = ivMagneticCompass;
        this.ivMagneticNeedle = ivMagneticNeedle;
        this.ivNeedle = ivNeedle;
        this.tabLayout = tabLayout;
        this.header = header;
        this.tvDegree = tvDegree;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.viewPagerCompass = viewPagerCompass;
        // These use plain findViewById rather than ViewBindings, so a layout that lacks one of
        // these ids leaves that field null instead of throwing; callers must null-check tvAddress,
        // tvTime and the tab texts.
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.tvTime = rootView.findViewById(R.id.tvTime);
        // The tab labels are searched for anywhere under the root, so each id must be unique in
        // the layout; with duplicates, whichever view the search reaches first is the one kept.
        this.tab1Text = rootView.findViewById(R.id.tab1Text);
        this.tab2Text = rootView.findViewById(R.id.tab2Text);
        this.tab3Text = rootView.findViewById(R.id.tab3Text);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
