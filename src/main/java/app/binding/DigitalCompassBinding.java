package app.binding;

import android.view.LayoutInflater;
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
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.tvTime = rootView.findViewById(R.id.tvTime);
        this.tab1Text = rootView.findViewById(R.id.tab1Text);
        this.tab2Text = rootView.findViewById(R.id.tab2Text);
        this.tab3Text = rootView.findViewById(R.id.tab3Text);
    }

    public static DigitalCompassBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_digital_compass, null, false);
        int[] ids = {R.id.banner_view, R.id.btnCalibrate, R.id.clDigitalCompass, R.id.clQibLaCompass, R.id.ibQiblaArrow,
                R.id.ibQiblaMainCompass, R.id.ivMagneticCompass, R.id.ivMagneticNeedle, R.id.ivNeedle, R.id.tabCompass,
                R.id.tool_bar, R.id.tvDegree, R.id.tvLat, R.id.tvLon, R.id.viewPager, R.id.tvAddress, R.id.tvTime,
                R.id.tab1Text, R.id.tab2Text, R.id.tab3Text};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new DigitalCompassBinding((ConstraintLayout) view, (IkmWidgetAdView) found[0], (AppCompatButton) found[1],
                (ConstraintLayout) found[2], (ConstraintLayout) found[3], (ImageView) found[4], (ImageView) found[5],
                (ImageView) found[6], (ImageView) found[7], (ImageView) found[8], (TabLayout) found[9],
                com.fyber.a_2.c(found[10]), (TextView) found[11], (TextView) found[12], (TextView) found[13],
                (ViewPager2) found[14]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
