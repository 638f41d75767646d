/*
 * Wraps the view tree of fragment_player. inflate checks that five required views exist, then
 * passes them to the constructor. The constructor also looks up the banner slot itself, without
 * checking it. Callers attach the tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;

/**
 * Holds the views of fragment_player: the top bar's back, share and more buttons, the video player
 * and the photo view (the fragment shows one of the two).
 */
public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final JzvdStd videoPlayer;
    public final ImageView photoView;
    // The banner slot (ads_view).
    public final IkmWidgetAdView adsView;

    public PlayerBinding(ConstraintLayout rootView, ImageView backButton, ImageView shareButton,
                         ImageView moreButton, JzvdStd videoPlayer, ImageView photoView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.videoPlayer = videoPlayer;
        this.photoView = photoView;
        // inflate does not check ads_view, so this lookup returns null when the layout has no view
        // with that ID, and adsView is then null.
        this.adsView = rootView.findViewById(R.id.ads_view);
    }

    /** Inflated without a parent; fails on the first missing view. */
    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree is not attached anywhere. The caller
        // adds getRoot to its container.
        View root = inflater.inflate(R.layout.fragment_player, null, false);
        int[] ids = {R.id.back_button, R.id.shareButton, R.id.more_button, R.id.video_player, R.id.photo_view};
        for (int id : ids) {
            // The IDs are checked in array order, so the message names the first one missing. For
            // example, with more_button and photo_view both absent, it names more_button.
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // The root is cast to ConstraintLayout, so a layout with another root type fails here with
        // ClassCastException. The views are found a second time for the constructor.
        return new PlayerBinding((ConstraintLayout) root, root.findViewById(R.id.back_button),
                root.findViewById(R.id.shareButton), root.findViewById(R.id.more_button),
                root.findViewById(R.id.video_player), root.findViewById(R.id.photo_view));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
