/*
 * Runs the settings screen and a native ad shown at its bottom. onCreate looks up each required
 * view in the main layout in a fixed order, then builds the binding, sets the content view, reads
 * the "location" extra and registers this activity as the click listener on seven views. It then
 * inflates a separate ad layout, checks its child views the same way, registers the ad's title,
 * body, call-to-action, icon and media views with it, and asks the screen's ad view to show a
 * custom banner. onClick dispatches on the clicked view's ID: it finishes the screen, opens the
 * language or template screen, shares a store link, or opens a web page through openUrl. onResume
 * logs a screen event each time the screen becomes active.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.AdLoadCallback;
import app.ui.BasePermissionActivity;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.google.android.material.search.n_2;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyLocation;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.Pair;

public final class SettingActivity extends BasePermissionActivity implements View.OnClickListener {

    /**
     * Assigned only in onCreate, after every main-layout lookup has succeeded; until then it is
     * null, and so is getBinding().
     */
    public n_2 binding;
    /**
     * Read from the launching intent's "location" extra in onCreate and forwarded unchanged to
     * TemplateActivity. It is null when the extra is absent, and that null is forwarded as well.
     */
    public MyLocation location;

    /**
     * Builds an ACTION_VIEW intent for the URL and starts it. Any exception, such as
     * ActivityNotFoundException when no app can handle the URL, is printed and swallowed, so a
     * failed open leaves the settings screen in place.
     */
    public static void openUrl(SettingActivity activity, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view leaves num null, so no branch below matches and the click is ignored.
        Integer num = view != null ? (Integer) view.getId() : null;
        // This ID is the one looked up as backButton in onCreate, so the back image cancels and
        // finishes the screen.
        if (num != null && num.intValue() == 2131362118) {
            cancelAndFinish();
        } else if (num != null && num.intValue() == 2131362137) {
            Intent intent = new Intent(this, LanguageScreen.class);
            intent.putExtra("intentFrom", false);
            startActivity(intent);
        } else if (num != null && num.intValue() == 2131362128) {
            Intent intent = new Intent(this, TemplateActivity.class);
            // The location may be null if this screen was started without the extra.
            intent.putExtra("location", location);
            startActivity(intent);
        } else if (num != null && num.intValue() == 2131362149) {
            // The link is built from getPackageName(), so it points at whichever application ID is
            // installed.
            String text = "Hey!\nTry out this amazing app\nhttps://play.google.com/store/apps/details?id="
                    + getPackageName();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", text);
                // The chooser is created with a null title. Only ActivityNotFoundException is
                // caught here; any other exception from startActivity propagates.
                startActivity(Intent.createChooser(intent, null));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (num != null && num.intValue() == 2131362145) {
            // Opens the app's store page for this package through openUrl, so a failure to open it
            // is swallowed.
            openUrl(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
        } else if (num != null && num.intValue() == 2131362144) {
            openUrl(this, "https://legal.example/2023/02/gps-map-camera-privacy-policy.html");
        } else if (num != null && num.intValue() == 2131362155) {
            openUrl(this, "https://legal.example/2023/02/gps-camera-map-terms-condition.html");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so the view only becomes the content view
        // once every lookup below has passed.
        View root = getLayoutInflater().inflate(2131558444, null, false);
        // missingId always holds the ID being looked up. Each successful step sets it to the next
        // ID before that lookup runs, so on the first null result control falls out of the nested
        // ifs to the throw at the end. For example, if the lookup on the templateText line returns
        // null, missingId is 2131362128, and the exception names that resource.
        int missingId = 2131361933;
        IkmWidgetAdView adView = (IkmWidgetAdView) ViewBindings.findChildViewById(root, 2131361933);
        if (adView != null) {
            missingId = 2131362118;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, 2131362118);
            if (backButton != null) {
                missingId = 2131362128;
                TextView templateText = (TextView) ViewBindings.findChildViewById(root, 2131362128);
                if (templateText != null) {
                    missingId = 2131362137;
                    TextView languageText = (TextView) ViewBindings.findChildViewById(root, 2131362137);
                    if (languageText != null) {
                        missingId = 2131362144;
                        TextView privacyText = (TextView) ViewBindings.findChildViewById(root, 2131362144);
                        if (privacyText != null) {
                            missingId = 2131362145;
                            TextView rateText = (TextView) ViewBindings.findChildViewById(root, 2131362145);
                            if (rateText != null) {
                                missingId = 2131362149;
                                TextView shareText = (TextView) ViewBindings.findChildViewById(root, 2131362149);
                                if (shareText != null) {
                                    missingId = 2131362155;
                                    TextView termsText = (TextView) ViewBindings.findChildViewById(root, 2131362155);
                                    if (termsText != null) {
                                        missingId = 2131362216;
                                        ConstraintLayout settingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                                2131362216);
                                        if (settingsLayout != null) {
                                            missingId = 2131362324;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(root, 2131362324);
                                            if (cardView != null) {
                                                missingId = 2131362797;
                                                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(root,
                                                        2131362797);
                                                if (headerImage != null) {
                                                    missingId = 2131363583;
                                                    TextView generalLabel = (TextView) ViewBindings.findChildViewById(root,
                                                            2131363583);
                                                    if (generalLabel != null) {
                                                        missingId = 2131363601;
                                                        TextView aboutLabel = (TextView) ViewBindings.findChildViewById(root,
                                                                2131363601);
                                                        if (aboutLabel != null) {
                                                            missingId = 2131363606;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root,
                                                                    2131363606);
                                                            if (titleText != null) {
                                                                // Only reached when all fourteen child views exist.
                                                                // The root itself is cast to ConstraintLayout, so
                                                                // the layout's root element must be one or this line
                                                                // throws ClassCastException.
                                                                binding = new n_2((ConstraintLayout) root, adView, backButton,
                                                                        templateText, languageText, privacyText, rateText,
                                                                        shareText, termsText, settingsLayout, cardView,
                                                                        headerImage, generalLabel, aboutLabel, titleText);
                                                                setContentView(getBinding().h());

                                                                // getSerializableExtra returns null when the key is
                                                                // missing, and nothing here checks for that.
                                                                location = (MyLocation) getIntent().getSerializableExtra("location");

                                                                ((ImageView) getBinding().f).setOnClickListener(this);
                                                                ((TextView) getBinding().g).setOnClickListener(this);
                                                                // Together with the neighbouring lines, this sends
                                                                // clicks from seven binding views to onClick, which
                                                                // tells them apart by view ID. The casts only choose
                                                                // the receiver type.
                                                                getBinding().c.setOnClickListener(this);
                                                                ((TextView) getBinding().j).setOnClickListener(this);
                                                                ((TextView) getBinding().i).setOnClickListener(this);
                                                                ((TextView) getBinding().h).setOnClickListener(this);
                                                                ((TextView) getBinding().k).setOnClickListener(this);

                                                                // Native ad layout shown at the bottom of the screen
                                                                View adRoot = LayoutInflater.from(this)
                                                                        .inflate(2131558685, null, false);
                                                                // Same lookup pattern for the ad layout, with
                                                                // adMissingId tracking the current ID. A failure
                                                                // here throws after setContentView and the click
                                                                // listeners above have already run.
                                                                int adMissingId = 2131361904;
                                                                ImageView adIcon = (ImageView) ViewBindings.findChildViewById(adRoot,
                                                                        2131361904);
                                                                if (adIcon != null) {
                                                                    adMissingId = 2131361905;
                                                                    // Presence-only check: the view must exist, but it
                                                                    // is not kept or registered with the ad layout.
                                                                    if ((TextView) ViewBindings.findChildViewById(adRoot,
                                                                            2131361905) != null) {
                                                                        adMissingId = 2131361906;
                                                                        TextView adBody = (TextView) ViewBindings.findChildViewById(adRoot,
                                                                                2131361906);
                                                                        if (adBody != null) {
                                                                            adMissingId = 2131361907;
                                                                            Button adCallToAction = (Button) ViewBindings.findChildViewById(adRoot,
                                                                                    2131361907);
                                                                            if (adCallToAction != null) {
                                                                                adMissingId = 2131361910;
                                                                                TextView adTitle = (TextView) ViewBindings.findChildViewById(adRoot,
                                                                                        2131361910);
                                                                                if (adTitle != null) {
                                                                                    adMissingId = 2131361999;
                                                                                    // Presence-only check like the one above; nothing is
                                                                                    // done with this view.
                                                                                    if ((CardView) ViewBindings.findChildViewById(adRoot,
                                                                                            2131361999) != null) {
                                                                                        adMissingId = 2131362000;
                                                                                        if ((RelativeLayout) ViewBindings.findChildViewById(adRoot,
                                                                                                2131362000) != null) {
                                                                                            adMissingId = 2131362299;
                                                                                            IkmWidgetMediaView adMedia = (IkmWidgetMediaView) ViewBindings.findChildViewById(adRoot,
                                                                                                    2131362299);
                                                                                            if (adMedia != null) {
                                                                                                // The ad layout's root is cast to IkmWidgetAdLayout,
                                                                                                // so the layout must use that type as its root or a
                                                                                                // ClassCastException follows.
                                                                                                IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) adRoot;
                                                                                                adMissingId = 2131363642;
                                                                                                // Last presence check. Only after it passes are the
                                                                                                // kept views registered and the banner requested.
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(adRoot,
                                                                                                        2131363642) != null) {
                                                                                                    // Registers the five kept views with the ad layout
                                                                                                    // before it is handed to showBannerAdsCustom, which
                                                                                                    // receives the filled layout.
                                                                                                    adLayout.setTitleView(adTitle);
                                                                                                    adLayout.setBodyView(adBody);
                                                                                                    adLayout.setCallToActionView(adCallToAction);
                                                                                                    adLayout.setIconView(adIcon);
                                                                                                    adLayout.setMediaView(adMedia);
                                                                                                    ((IkmWidgetAdView) getBinding().e)
                                                                                                            .showBannerAdsCustom(2131558884, adLayout,
                                                                                                                    "settingscr_bottom",
                                                                                                                    "settingscr_bottom", new AdLoadCallback(this, 4));
                                                                                                    // The only normal exit from onCreate. It skips both
                                                                                                    // throws below, which run only when a lookup
                                                                                                    // returned null.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when one of the ad-layout lookups returned
                                                                // null; adMissingId still holds the ID that failed.
                                                                String resourceName = adRoot.getResources()
                                                                        .getResourceName(adMissingId);
                                                                throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(resourceName));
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
        // Reached when one of the main-layout lookups returned null; missingId names the view that
        // was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not once per creation, so each return to this screen logs another
        // SettingScr_View event.
        AppUtils.logEvent(this, "screen_active", new Pair("action_type", "Screen"), new Pair("action_name", "SettingScr_View"));
    }

    /**
     * Returns the field as is, with no null check.
     */
    public final n_2 getBinding() {
        return this.binding;
    }
}
