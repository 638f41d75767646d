/*
 * Runs a subscription screen offering a monthly and a yearly plan. onCreate records whether it was
 * opened from the home screen, logs a view event, inflates the binding, creates a BillingManager
 * with billingListener and starts its connection. It then wires four click targets, highlights the
 * current plan and fills in two HTML links. Clicks on the plan views flip isMonthlySelected and
 * redraw the highlight. One other ID starts a purchase of "monthly_sub" or "yearly_sub" depending
 * on that flag, and another logs a back event and cancels. cancelAndFinish reports a cancelled
 * result before finishing.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding.PreviewItemBinding;
import app.ui.ActivityViewModelLazy;
import app.ui.BasePermissionActivity;
import app.ui.PositionHolder;

import com.bumptech.glide.Glide;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import billing.BillingManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.LazyKt;

public final class SubscriptionActivity extends BasePermissionActivity implements View.OnClickListener {

    public PreviewItemBinding binding;
    public BillingManager billingManager;
    /**
     * Starts false, so the yearly plan is the one selected and highlighted when the screen opens.
     */
    public boolean isMonthlySelected;
    /**
     * Set from the launching intent in onCreate; it picks between the IAPMainScr and IAPSplashScr
     * event names.
     */
    public boolean isFromHomeScreen;
    /**
     * Created with LazyThreadSafetyMode.NONE, so its initializer runs without synchronization and
     * it must be read from a single thread.
     */
    public final Lazy billingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelLazy(this, 11));
    public final PositionHolder billingListener;


    public SubscriptionActivity() {
        super();
        // Built in the constructor because it needs this activity; onCreate hands it to the
        // BillingManager.
        this.billingListener = new PositionHolder(this, 1);
    }

    @Override
    public final void cancelAndFinish() {
        // Sets result code 0, Activity.RESULT_CANCELED, before the base class finishes, so the
        // caller sees a cancel.
        setResult(0);
        super.cancelAndFinish();
    }


    @Override
    public void onClick(View v) {
        // A null view leaves id null, so none of the branches act and the click is ignored.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        // Every ID except 2131362125 goes through the plan and close checks; that one ID starts a
        // purchase below.
        if (id == null || id.intValue() != 2131362125) {
            if (id != null && id.intValue() == 2131363312) {
                this.isMonthlySelected = true;
                this.updatePlanSelection();
                return;
            }

            if (id != null && id.intValue() == 2131363314) {
                this.isMonthlySelected = false;
                this.updatePlanSelection();
                return;
            }

            if (id != null && id.intValue() == 2131362772) {
                // The event name depends on isFromHomeScreen, so back clicks are counted
                // separately for the two entry points.
                String eventName = this.isFromHomeScreen ? "IAPMainScr_Back_Click" : "IAPSplashScr_Back_Click";
                AppUtils.logAction(this, eventName);
                this.cancelAndFinish();
                return;
            }
        }
        else {
            // Buys whichever plan is currently selected; with the default false this is
            // "yearly_sub".
            if (this.isMonthlySelected) {
                String eventName = this.isFromHomeScreen ? "IAPMainScr_BuyMonthly_Click" : "IAPSplashScr_BuyMonthly_Click";
                AppUtils.logAction(this, eventName);
                BillingManager billingManager = this.billingManager;
                // billingManager stays null if onCreate threw before creating it, and then the
                // purchase click only logs the event.
                if (billingManager != null) {
                    billingManager.launchPurchase(this, "monthly_sub");
                }
            }
            else {
                String eventName = this.isFromHomeScreen ? "IAPMainScr_BuyAnnual_Click" : "IAPSplashScr_BuyAnnual_Click";
                AppUtils.logAction(this, eventName);
                BillingManager billingManager = this.billingManager;
                if (billingManager != null) {
                    billingManager.launchPurchase(this, "yearly_sub");
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        if (window != null) {
            // Applied before super.onCreate, and only when a window is available.
            window.setStatusBarColor(-1);
        }
        super.onCreate(bundle);
        // Any exception during setup is printed and swallowed, leaving the screen as far as setup
        // got.
        try {
            // The extra key is read exactly as spelled here, with a default of false.
            boolean fromHome = isFromHomeScreen = getIntent().getBooleanExtra("isFromHomeSreen", false);
            AppUtils.logEvent(this, "screen_active", new Pair("action_type", "Screen"),
                    new Pair("action_name", fromHome ? "IAPMainScr_View" : "SplashScr_View"));

            binding = PreviewItemBinding.inflate(getLayoutInflater());
            setContentView(getBinding().getRoot());

            // The BillingManager takes a string resource and billingListener, and startConnection
            // is called right away, so the connection is requested before any purchase click can
            // arrive.
            billingManager = new BillingManager(this, getString(2131952139), billingListener);
            billingManager.startConnection();

            Glide.with(this).load(2131231604).into(getBinding().ivBanner);
            getBinding().layoutMonthly.setOnClickListener(this);

            getBinding().layoutYearly.setOnClickListener(this);

            getBinding().btnContinue.setOnClickListener(this);

            getBinding().ivClose.setOnClickListener(this);

            // Called once here so the initial highlight matches the default value of
            // isMonthlySelected.
            updatePlanSelection();

            AppCompatTextView termsOfUse = getBinding().tvTermsOfUse;
            // The label comes from resources and is wrapped in an anchor, so setHtmlText renders
            // it as a link to the terms page.
            AppUtils.setHtmlText(termsOfUse, "<a href='https://legal.example/2023/02/gps-camera-map-terms-condition.html'>" + getString(2131952500) + "</a>");

            AppCompatTextView privacyPolicy = getBinding().tvPrivacyPolicy;
            AppUtils.setHtmlText(privacyPolicy, "<a href='https://legal.example/2023/02/gps-map-camera-privacy-policy.html'>" + getString(2131952414) + "</a>");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on every resume rather than once in onCreate.
        this.getWindow().getDecorView().setSystemUiVisibility(12290);
    }

    public final PreviewItemBinding getBinding() {
        return this.binding;
    }

    // The selected plan gets the highlighted background and the checked icon
    public final void updatePlanSelection() {
        // The two branches mirror each other: the same pair of backgrounds and the same pair of
        // check icons are swapped between the monthly and yearly views.
        if (this.isMonthlySelected) {
            getBinding().layoutMonthly.setBackground(ContextCompat.getDrawable(this, 2131231107));
            this.getBinding().ivMonthlyCheck.setImageResource(2131231480);
            this.getBinding().layoutYearly.setBackground(ContextCompat.getDrawable(this, 2131231108));
            this.getBinding().ivYearlyCheck.setImageResource(2131231591);
        } else {
            this.getBinding().layoutYearly.setBackground(ContextCompat.getDrawable(this, 2131231107));
            this.getBinding().ivYearlyCheck.setImageResource(2131231480);
            this.getBinding().layoutMonthly.setBackground(ContextCompat.getDrawable(this, 2131231108));
            this.getBinding().ivMonthlyCheck.setImageResource(2131231591);
        }
    }
}
