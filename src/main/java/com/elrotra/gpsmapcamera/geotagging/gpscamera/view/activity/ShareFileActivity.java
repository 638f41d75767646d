/*
 * Shows a single photo, whose path arrives in the "clicked_photo" intent extra, above a list of
 * six share options. onCreate looks up each required view in order and throws naming the first one
 * missing. If all are found, it builds the binding, loads the photo with Glide without any
 * caching, fills socialOptions with six models in a fixed order and passes that list to a
 * SocialOptionAdapter whose callback is bound to this activity. Two views then get
 * ShareFileClickListener instances bound to this activity, one with mode 0 and one with mode 1.
 * getFilePath exposes the same path to code that holds this activity.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.BasePermissionActivity;
import app.ui.ShareFileClickListener;

import app.ui.ShareTargetCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.d;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel;

import java.util.ArrayList;

import ui.list.SocialOptionAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ShareFileActivity extends BasePermissionActivity {

    public d binding;
    /**
     * Null when the launching intent lacks "clicked_photo". In that case no image is loaded and
     * getFilePath returns null.
     */
    public String clickedPhoto;
    /**
     * Raw list that the adapter shares by reference after onCreate assigns it. It is filled only
     * in onCreate.
     */
    public final ArrayList socialOptions = new ArrayList();
    public SocialOptionAdapter socialAdapter;
    /**
     * Passed as the mode of the first ShareFileClickListener; the second listener is created with
     * 1 instead.
     */
    public static final int DEFAULT_VALUE = 0;

    /** The shown photo's path, which the share options send. */
    public final String getFilePath() {
        return clickedPhoto;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View root = getLayoutInflater().inflate(2131558445, null, false);
        // missingId is moved to each ID before its lookup, so the throw at the end names the first
        // view that returned null.
        int missingId = 2131362053;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362053);
        if (leftIcon != null) {
            missingId = 2131362379;
            TextView actionText = (TextView) ViewBindings.findChildViewById(root, 2131362379);
            if (actionText != null) {
                missingId = 2131362633;
                AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362633);
                if (photoView != null) {
                    missingId = 2131363232;
                    CardView photoCard = (CardView) ViewBindings.findChildViewById(root, 2131363232);
                    if (photoCard != null) {
                        missingId = 2131363363;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(root, 2131363363);
                        if (labelText != null) {
                            missingId = 2131363403;
                            RecyclerView socialList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363403);
                            if (socialList != null) {
                                missingId = 2131363606;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131363606);
                                if (titleText != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    binding = new d(layout, leftIcon, actionText, photoView, photoCard, labelText,
                                            socialList, titleText, 1);
                                    setContentView(binding.b());

                                    clickedPhoto = getIntent().getStringExtra("clicked_photo");
                                    if (clickedPhoto != null) {
                                        // Both disk and memory caching are turned off, so the
                                        // image is decoded from the path each time rather than
                                        // served from a cached copy of an earlier file at the same
                                        // path.
                                        RequestBuilder request = Glide.with(this).load(clickedPhoto).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                                        request.into((AppCompatImageView) binding.f);
                                    }

                                    // Cleared first so the list holds exactly the six entries
                                    // added below.
                                    socialOptions.clear();

                                    String txtWhatsApp = getResources().getString(2131951974);
                                    // Each model takes a position (0 to 5, matching its order in
                                    // the list), a label from resources and an icon drawable ID.
                                    SocialOptionsModel model1 = new SocialOptionsModel(0, txtWhatsApp, 2131231520);
                                    socialOptions.add(model1);

                                    String txtMessenger = getResources().getString(2131952142);
                                    SocialOptionsModel model2 = new SocialOptionsModel(1, txtMessenger, 2131231533);
                                    socialOptions.add(model2);

                                    String txtTelegram = getResources().getString(2131952691);
                                    SocialOptionsModel model3 = new SocialOptionsModel(2, txtTelegram, 2131231616);
                                    socialOptions.add(model3);

                                    String txtMessage = getResources().getString(2131952436);
                                    SocialOptionsModel model4 = new SocialOptionsModel(3, txtMessage, 2131231588);
                                    socialOptions.add(model4);

                                    String txtMail = getResources().getString(2131952510);
                                    SocialOptionsModel model5 = new SocialOptionsModel(4, txtMail, 2131231607);
                                    socialOptions.add(model5);

                                    String txtMore = getResources().getString(2131952406);
                                    SocialOptionsModel model6 = new SocialOptionsModel(5, txtMore, 2131231563);
                                    socialOptions.add(model6);

                                    // The ShareTargetCallback is bound to this activity and
                                    // receives the adapter's item callbacks.
                                    socialAdapter = new SocialOptionAdapter(new ShareTargetCallback(this, 5));
                                    // The adapter gets the same list object, not a copy, and
                                    // notifyDataSetChanged makes it rebind its rows from it.
                                    socialAdapter.socialOptionList = socialOptions;
                                    socialAdapter.notifyDataSetChanged();

                                    ((RecyclerView) binding.i).setAdapter(socialAdapter);

                                    ((TextView) binding.e).setOnClickListener(new ShareFileClickListener(this, DEFAULT_VALUE));

                                    ((AppCompatImageView) binding.d_3).setOnClickListener(new ShareFileClickListener(this, 1));
                                    // Normal exit; it skips the throw, which runs only when a
                                    // lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
