package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

/**
 * Holds the views of one of several small layouts; the kind says which. Kind 4 is the splash
 * screen (its banner widget, the frame around it, the animation and the title); bind() gives
 * kind 0, the exit-ad dialog (its exit text and close icon). Views a layout lacks stay null.
 */
public final class HomeHeaderBinding implements ViewBinding {
    public final Object adsView;
    public final Object animationView;
    public final Object container;
    public final Object frameLayout;
    public final ImageView ivClose;
    public final int kind;
    public final View rootView;
    public final Object titleText;
    public final TextView tvExit;

    public HomeHeaderBinding(ConstraintLayout rootView, IkmWidgetAdView adsView, FrameLayout frameLayout, LottieAnimationView animationView, ConstraintLayout container, TextView titleText, int kind) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.frameLayout = frameLayout;
        this.animationView = animationView;
        this.container = container;
        this.titleText = titleText;
        this.kind = kind;
        this.tvExit = null;
        this.ivClose = null;
    }

    private HomeHeaderBinding(View rootView, TextView tvExit, ImageView ivClose) {
        this.rootView = rootView;
        this.tvExit = tvExit;
        this.ivClose = ivClose;
        this.kind = 0;
        this.adsView = null;
        this.frameLayout = null;
        this.animationView = null;
        this.container = null;
        this.titleText = null;
    }

    /** Binds the exit-ad dialog (layout ads_exit_diglog_2); throws naming the first missing view. */
    public static HomeHeaderBinding bind(View rootView) {
        int missingId = R.id.tv_exit;
        TextView tvExit = ViewBindings.findChildViewById(rootView, missingId);
        if (tvExit != null) {
            missingId = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, missingId);
            if (ivClose != null) {
                return new HomeHeaderBinding(rootView, tvExit, ivClose);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
