/*
 * Lets the user pick the app language from a list, applies it through LocaleHelper on Continue,
 * and then hands off to onboarding or the home screen. onCreate binds the layout by hand and then
 * calls reloadLanguages, which marks the current locale and sets defaultLanguageCode before any
 * click can read it, followed by loadLanguageAds. Continue always writes the "languagesAtStart"
 * flag and calls navigateNext. The back button does the same only when the screen was opened with
 * the "intentFrom" extra. navigateNext reads "isOnboardingComplete" from the same preferences to
 * pick where to go.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import app.binding.LanguageScreenBinding as d
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AppLanguageslist
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocaleHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import app.binding.NativeAdBinding
import ne.IntentHelper
import app.ui.AdLoadCallback
import ui.list.LanguageAdapter
import app.location.tasks.LanguageViewModel

class LanguageScreen : AppCompatActivity() {
    /**
     * Created on first use without synchronization (LazyThreadSafetyMode.NONE). This holds as long
     * as the property is read only on the main thread, as every use here is.
     */
    val viewModel: LanguageViewModel by lazy(LazyThreadSafetyMode.NONE) { app.ui.ActivityViewModelLazy(6, this).invoke() as LanguageViewModel }
    /**
     * Assigned in onCreate only after every required child view is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: d
    private var adapter: LanguageAdapter? = null
    /**
     * Read from the "intentFrom" extra, and false when the extra is absent; it decides what the
     * back button does.
     */
    @JvmField var openedFromIntent = false
    /**
     * Set to the current language when the list holds it, and changed by a tap in the list.
     * Continue applies it even when no tap happened.
     */
    @JvmField var defaultLanguageCode: String = "en"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root must be a ConstraintLayout for the cast when the
        // binding is built.
        val view: View = layoutInflater.inflate(2131558645, null, false)
        // Id of the first required child view that is missing from the layout
        var missingId = 2131362053
        // Each required view is looked up in turn, and each success moves missingId on to the next
        // id. On the first null, the code falls through to the throw with that view's id. Example:
        // if the first two views are found and the third is not, missingId holds the third id at
        // the throw.
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362053)
        if (backButton != null) {
            missingId = 2131362096
            val bottomAdView = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362096)
            if (bottomAdView != null) {
                missingId = 2131362127
                val continueButton = ViewBindings.findChildViewById<TextView>(view, 2131362127)
                if (continueButton != null) {
                    missingId = 2131362217
                    val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362217)
                    if (headerLayout != null) {
                        missingId = 2131363125
                        val adView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131363125)
                        if (adView != null) {
                            missingId = 2131363324
                            val languageList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363324)
                            if (languageList != null) {
                                missingId = 2131363606
                                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363606)
                                if (titleText != null) {
                                    binding = d(view as ConstraintLayout, backButton, bottomAdView, continueButton,
                                        headerLayout, adView, languageList, titleText, 2)
                                    setContentView(binding.b())
                                    AppUtils.setupWindow(this)
                                    // Read after setContentView but before any click can happen,
                                    // so handleBackClick always sees its final value.
                                    openedFromIntent = intent.getBooleanExtra("intentFrom", false)
                                    com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
                                    reloadLanguages()

                                    loadLanguageAds()
                                    (binding.f as TextView).setOnClickListener {
                                        AppUtils.logEvent(this, "LanguageScr_Continue_Click")
                                        LocaleHelper.setLocale(this, defaultLanguageCode)
                                        runCatching {
                                            viewModel.repository.preferences.putBoolean("languagesAtStart", true)
                                            navigateNext()
                                        }.onFailure {
                                            finish()
                                        }
                                    }
                                    (binding.d_3 as AppCompatImageView).setOnClickListener { handleBackClick(this) }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was null; the resource name lets the error name the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    fun navigateNext() {
        // Defaults to false, so a fresh install goes to onboarding. The three flags clear the
        // task, so pressing back on the next screen cannot return here.
        if (viewModel.repository.preferences.getBoolean("isOnboardingComplete", false)) {
            AppUtils.openHomeScreen(this)
        } else {
            val intent = IntentHelper.create(this, OnBoardingScreenNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun reloadLanguages() {
        var list = AppLanguageslist.INSTANCE.list
        val currentLanguage = LocaleHelper.getLanguage(binding.b().context)
        // If no listed code equals the current language, nothing is marked and defaultLanguageCode
        // keeps "en", which Continue then applies.
        list.find { it.code == currentLanguage }?.let { it.isSelected = true; defaultLanguageCode = it.code }
        adapter = LanguageAdapter { selected: LanguageModel ->
            list.forEach { it.isSelected = it.code == selected.code }
            defaultLanguageCode = selected.code
            // This is the field, which is assigned just below, before the list can be tapped.
            adapter?.notifyDataSetChanged()
        }
        (binding.i as RecyclerView).adapter = adapter
        adapter?.let { languageAdapter ->
            languageAdapter.items.clear()
            languageAdapter.items.addAll(list)
            languageAdapter.notifyDataSetChanged()
        }
    }

    private fun loadLanguageAds() {
        // When offline, the bottom ad container is hidden and no native ad is requested. The
        // bottom ad load at the end runs in both cases.
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.hideView(binding.e as ConstraintLayout)
        } else {
            // The inflated headline, body, call-to-action, icon and media views are registered as
            // the container's title, body, action, icon and media views before the container is
            // handed to the ad widget.
            val nativeViewBinder = NativeAdBinding.inflate(LayoutInflater.from(this))
            nativeViewBinder.nativeAdContainer.apply {
                titleView = nativeViewBinder.adHeadline
                bodyView = nativeViewBinder.adBody
                callToActionView = nativeViewBinder.adCallToAction
                iconView = nativeViewBinder.adAppIcon
                mediaView = nativeViewBinder.adMedia
                nativeViewBinder.adCallToAction.apply {
                    setBackgroundResource(R.drawable.bg_date_selected)
                    backgroundTintList = ContextCompat.getColorStateList(this@LanguageScreen, R.color.c_FFA726)
                }
                nativeViewBinder.nativeAdContainer.apply {
                    setBackgroundResource(2131101024)
                    // Padding is in pixels: 10 at the bottom and none on the other sides.
                    setPadding(0,0,0,10)
                }
            }
            (binding.h as IkmWidgetAdView).showBannerAdsCustom(
                R.layout.layout_bottom_native_ads_sensor,
                nativeViewBinder.nativeAdContainer,
                "languagescr_bottom",
                "permissionscr_bottom",
                AdLoadCallback(this@LanguageScreen, 2)
            )
        }
        AppUtils.loadBottomAd(this, "onboardingscr_bottom", "onboardingscr_bottom")
    }
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen logs the view event again.
        AppUtils.logEventWithParams(
            this,
            "screen_active",
            "action_type" to "Screen",
            "action_name" to "LanguageScr_View"
        )
    }

    companion object{
        const val DEFAULT_VALUE = 0

        /** The back button's click. */
        @JvmStatic
        fun handleBackClick(screen: LanguageScreen) {
            AppUtils.logEvent(screen, "LanguageScr_Back_Click")
            // Unlike Continue, this path does not call LocaleHelper.setLocale, so the language
            // step is marked done with whatever locale is already in effect.
            if (screen.openedFromIntent) {
                screen.viewModel.repository.preferences.putBoolean("languagesAtStart", true)
                screen.navigateNext()
            } else {
                // Without the extra, back behaves as the activity's normal back.
                screen.onBackPressed()
            }
        }
    }
}
