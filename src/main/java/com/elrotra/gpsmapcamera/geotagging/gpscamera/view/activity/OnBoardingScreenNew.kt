/*
 * Runs the onboarding flow: a ViewPager of content pages with a dot indicator, an optional
 * full-screen ad page and a native ad at the bottom. onCreate binds the layout and preloads the
 * bottom ad placement. It then builds the adapter with three or four pages depending on the ad
 * checks, and posts loadNativeAd so that it runs after setup. Page changes go to
 * OnboardingPageListener, and the two text views go to OnboardingNavListener with modes 0 and 1.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.meltato.android.sdk.widgets.IkmWidgetMediaView
import location.history.PreferenceStore
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdCallback2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import app.expression.ExpressionStateWriter

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager


import app.controller.AdSwitchHandler

import app.ui.BasePermissionActivity
import app.ui.CompassFragmentAdapter
import app.ui.OnboardingNavListener
import app.ui.OnboardingPageListener
import org.koin.android.ext.android.inject

import app.screens.ContentFragmentOne
import app.screens.ContentFragmentTwo
import app.screens.ContentFragmentThree
import app.screens.AdFragment

class OnBoardingScreenNew : BasePermissionActivity() {

    private val fadeInAnim = ScaleAnimation(
        1.0f,
        1.9f,  // Start and end values for the X axis scaling
        1.0f,
        1.9f,  // Start and end values for the Y axis scaling
        Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
        Animation.RELATIVE_TO_SELF, 0.5f   // Pivot point of Y scaling
    ).apply {
        // With INFINITE repeats and REVERSE mode, one grow-and-shrink cycle takes 2 × 700 = 1400
        // ms and never ends on its own.
        duration = 700
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    private val fadeOutAnim = ScaleAnimation(
        1.0f,
        0.6f,  // Start and end values for the X axis scaling
        1.0f,
        0.6f,  // Start and end values for the Y axis scaling
        Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
        Animation.RELATIVE_TO_SELF, 0.5f   // Pivot point of Y scaling
    ).apply {
        duration = 700
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    /**
     * Both scales are applied together, so their factors multiply: when both reach their end
     * values, the view is at 1.9 × 0.6 = 1.14 of its size.
     */
    private val breathingAnim =
        AnimationSet(true).apply {  // The 'true' parameter enables shared interpolators for all animations in the set
            addAnimation(fadeInAnim)  // Add the scale-up animation to the animation set
            addAnimation(fadeOutAnim)  // Add the scale-down animation to the animation set
        }

    lateinit var binding: ExpressionStateWriter

    @JvmField val viewModel: Lazy<PreferenceStore> = inject()

    companion object {

        const val MODE = 0

        @JvmStatic
        fun loadNativeAd(activity: OnBoardingScreenNew, adView: IkmWidgetAdView) {
            fun missingView(parent: View, id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

            AppUtils.prepareAdView(adView)
            val adRoot = LayoutInflater.from(activity).inflate(2131558851, null, false)
            ViewBindings.findChildViewById<TextView>(adRoot, 2131361905)
                ?: missingView(adRoot, 2131361905)
            val bodyView = ViewBindings.findChildViewById<TextView>(adRoot, 2131361906)
                ?: missingView(adRoot, 2131361906)
            val ctaButton = ViewBindings.findChildViewById<Button>(adRoot, 2131361907)
                ?: missingView(adRoot, 2131361907)
            val titleView = ViewBindings.findChildViewById<TextView>(adRoot, 2131361910)
                ?: missingView(adRoot, 2131361910)
            ViewBindings.findChildViewById<RelativeLayout>(adRoot, 2131361999)
                ?: missingView(adRoot, 2131361999)
            val mediaView = ViewBindings.findChildViewById<IkmWidgetMediaView>(adRoot, 2131363075)
                ?: missingView(adRoot, 2131363075)
            val adLayout = adRoot as IkmWidgetAdLayout
            val container = ViewBindings.findChildViewById<ConstraintLayout>(adRoot, 2131363642)
                ?: missingView(adRoot, 2131363642)

            adLayout.titleView = titleView
            adLayout.bodyView = bodyView
            adLayout.callToActionView = ctaButton
            adLayout.mediaView = mediaView
            ctaButton.backgroundTintList = ContextCompat.getColorStateList(activity, 2131101032)
            container.backgroundTintList = ContextCompat.getColorStateList(activity, 2131101024)
            // setPadding takes pixels, not dp, so this inset stays 2 px regardless of screen
            // density.
            container.setPadding(2, 2, 2, 2)
            adView.showBannerAdsCustom(
                2131558886, adLayout, "onboardingscr_bottom", "onboardingscr_bottom",
                AdCallback2(adView, 1)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout, failing with the id of the first view that is missing
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        val view = layoutInflater.inflate(2131558441, null, false)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362096)
            ?: missingView(view, 2131362096)
        val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131363125)
            ?: missingView(view, 2131363125)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363166)
            ?: missingView(view, 2131363166)
        val pageIndicator = ViewBindings.findChildViewById<WormDotsIndicator>(view, 2131363213)
            ?: missingView(view, 2131363213)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363388)
            ?: missingView(view, 2131363388)
        val tabViewpager = ViewBindings.findChildViewById<ViewPager>(view, 2131363466)
            ?: missingView(view, 2131363466)
        binding = ExpressionStateWriter(
            view as ConstraintLayout, contentLayout, adView, firstText, pageIndicator,
            secondText, tabViewpager, 3
        )
        setContentView(binding.getRoot())
        AppUtils.preloadAd(this, "onboardingscr_bottom", "onboardingscr_bottom")

        // Pages appear in the order they are added, and the dot indicator shows one dot per page.
        val adapter = CompassFragmentAdapter(supportFragmentManager, 1)
        adapter.addFragment(ContentFragmentOne(), "OnBoarding1")
        adapter.addFragment(ContentFragmentTwo(), "OnBoarding2")

        // The full-screen page is added only when ads may be shown and AdManager.remoteConfigValue returns exactly "1".
        if (AppUtils.canShowAds(this) &&
            AdManager.remoteConfigValue("onboarding_full_native") == "1") {
            // The full-screen placement is preloaded before its page is added, so loading starts
            // before the user can swipe to it.
            AppUtils.preloadAd(this, "onboardingscr_fullscreen", "onboardingscr_fullscreen")
            adapter.addFragment(AdFragment(), "OnBoardingAdFullScreen")
        }
        adapter.addFragment(ContentFragmentThree(), "OnBoarding3")

        binding.tabViewpager.adapter = adapter
        // There are at most four pages, so a limit of 3 keeps every page created from any
        // position; from page 0, for example, pages 1 to 3 stay alive.
        binding.tabViewpager.offscreenPageLimit = 3
        // Attached only after the adapter is set, since the indicator takes its page count from
        // the pager's adapter.
        binding.pageIndicator.attachTo(binding.tabViewpager)

        binding.tabViewpager.addOnPageChangeListener(OnboardingPageListener(adapter, this))

        // Posted so the bottom native ad loads after the current main-thread pass, once the pager has its
        // adapter.
        binding.tabViewpager.post { loadNativeAd(this, binding.nativeAd) }

        binding.primaryText.setOnClickListener(OnboardingNavListener(this, 0))
        binding.secondaryText.setOnClickListener(OnboardingNavListener(this, 1))

        AppUtils.logEvent(
            this, "screen_active",
            "action_type" to "Screen",
            "action_name" to "OnboardingScr1_View"
        )
    }

    override fun onDestroy() {
        // Set before super.onDestroy, so the flag is already true during the base class's
        // teardown.
        AdSwitchHandler.isSwitched = true
        super.onDestroy()
    }
}
