/*
 * Launch screen that shows the app title, starts background loading and then decides where the
 * user goes next. onCreate binds the layout by hand and starts a foreground service. Depending on
 * AppUtils.shouldShowAds, it then either schedules navigateNext after three seconds or shows a
 * banner, runs the consent check and obtains a first-open-ad timer. That timer is kept in
 * splashTimer, cancelled in onPause and restarted in onResume, with isResumed deciding whether a
 * resume restarts it. navigateNext picks the language screen, onboarding or home from two flags
 * and finishes this activity.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import app.controller.ConsentRecheckListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.meltato.android.sdk.model.dto.CommonAdsAction
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.cmpTimeoutCheck
import com.google.sdk_bmik.AdsPrefs2
import com.google.sdk_bmik.AdLog
import com.google.sdk_bmik.ConsentResultCallback as yy
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdsListenerAdapter
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.CustomTypefaceSpan
import app.controller.ConsentUpdateListener
import app.controller.CoreController
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.HomeHeaderBinding
import ne.IntentHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.AdLoadCallback
import app.ui.BasePermissionActivity
import app.ui.ObserverCallbackWrapper
import ads.ui.LanguageStateHandler
import app.ui.SplashLoader
import app.location.tasks.LanguageViewModel
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics

@SuppressLint("CustomSplashScreen")
class SplashActivity : BasePermissionActivity() {

    /**
     * Assigned in onCreate only after every required child view is found; if one is missing,
     * onCreate throws before this is set.
     */
    lateinit var binding: HomeHeaderBinding
    /**
     * Holds the timer returned by showFirstOpenAd; it stays null on the no-ads path and in the
     * consent branch that does not call showFirstOpenAd directly.
     */
    var splashTimer: CountDownTimer? = null
    /**
     * Carries the delayed navigateNext on the no-ads path; onDestroy clears it so navigation
     * cannot run after the activity is gone.
     */
    private val navigateHandler = Handler(Looper.getMainLooper())

    val viewModel by viewModel<LanguageViewModel>()
    @get:JvmName("isResumedFlag") @set:JvmName("setResumedFlag")
    var isResumed = false
    var languageSelected = false
    var onBoardingCompleted = false
    /** Read by AdLoadCallback (Java) as a field. */
    @JvmField
    var isAdEnabled = true
    var onDataReady: Function0<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The foreground service keeps the "running" notification and opens the card on screen-on.
        ContextCompat.startForegroundService(this, Intent(this, com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.NotificationOverlayService::class.java))
        val view = layoutInflater.inflate(2131558446, null, false)
        // Tracks the ID currently being looked up, so the exception at the end names the first
        // child view that was not found.
        var missingId = 2131361933
        val adsView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131361933)
        if (adsView != null) {
            missingId = 2131362529
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362529)
            if (frameLayout != null) {
                missingId = 2131362864
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362864)
                if (animationView != null) {
                    val rootLayout = view as ConstraintLayout
                    missingId = 2131363606
                    val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363606)
                    if (titleView != null) {
                        // The root ConstraintLayout is passed both as the root and again as a
                        // separate view argument.
                        binding = HomeHeaderBinding(rootLayout, adsView, frameLayout, animationView, rootLayout, titleView, 4)
                        setContentView(binding.root)
                        // Loading runs on the IO dispatcher and is cancelled together with this
                        // activity's lifecycle.
                        lifecycleScope.launch(Dispatchers.IO) {
                            SplashLoader(this@SplashActivity).load()
                        }
                        (binding.titleText as TextView).apply {
                            val spannableString = SpannableString("Map Camera")

                            // The first three characters, "Map", are drawn in white.
                            val color = ContextCompat.getColor(this@SplashActivity, R.color.white)
                            spannableString.setSpan(
                                ForegroundColorSpan(color), 0, 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // Apply custom font to "Camera" (characters 4 to 10)
                            val customFont = Typeface.create(ResourcesCompat.getFont(this@SplashActivity, R.font.medium), Typeface.NORMAL)
                            spannableString.setSpan(
                                CustomTypefaceSpan(customFont), 4, 10,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // Set the modified Spannable to the TextView
                            setText(spannableString)
                        }

                        // Without ads, navigation is only delayed by 3000 ms on the main looper;
                        // none of the banner, consent or timer logic below runs.
                        if (!AppUtils.shouldShowAds(this)) {
                            navigateHandler.postDelayed({
                                navigateNext()
                            }, 3000)
                        } else {
                            AppUtils.logEvent(
                                this,
                                "screen_active",
                                Pair("action_type", "Screen"),
                                Pair("action_name", "SplashScr_View"),
                            )

                            AppUtils.show(binding.adsView as IkmWidgetAdView)
                            (binding.adsView as IkmWidgetAdView).showBannerAds(
                                "splashscr_banner",
                                "splashscr_banner",
                                AdLoadCallback(this, 5)
                            )
                            // When data is ready, the screen simply continues to navigateNext.
                            onDataReady = { navigateNext() }
                            isResumed = true
                            var timer: CountDownTimer? = null
                            val controller = CoreController.getInstance()
                            val adsListener = AdsListenerAdapter(this, 1)
                            // Read from the saved preference; when true the first-open ad starts
                            // at once and the consent information is only refreshed alongside it.
                            val canRequestAd = AdsPrefs2.getBooleanPref("sdk_cmp_status")
                            // Without the request flag, consent is only needed for users in the listed countries
                            val needRequest: Boolean
                            if (!AdsPrefs2.getBooleanPref("key_cmp_request_enable")) {
                                val countries = "at,be,bg,hr,cy,cz,dk,ee,fi,fr,de,gr,hu,is,ie,it,lv,li,lt,lu,mt,nl,no,pl,pt,ro,sk,si,es,se,gb"
                                    .trim()
                                    .splitToSequence(",")
                                    .filter { it.isNotBlank() }
                                    .toList()
                                // The code is lowercased with Locale.ROOT so the match does not
                                // depend on the device language; for example "FR" becomes "fr",
                                // which is listed, so needRequest is true, while "US" becomes "us"
                                // and is not.
                                val country = IkmSdkUtils.getCountryCode(this).lowercase(Locale.ROOT)
                                needRequest = countries.contains(country)
                            } else {
                                needRequest = true
                            }
                            AdLog.logDebugIfEnabled("cmp,needRequest=$needRequest,canRequestAd=$canRequestAd")
                            // Three of the branches call showFirstOpenAd straight away: no request
                            // needed, IkmSdkUtils.h() false, or canRequestAd true. Only the last
                            // branch waits on a consent update first.
                            if (!needRequest) {
                                AdLog.logDebugIfEnabled("cmp, not need request")
                                timer = controller.showFirstOpenAd(this, adsListener)
                            } else if (!IkmSdkUtils.h()) {
                                AdLog.logDebugIfEnabled("cmp, not connect internet")
                                timer = controller.showFirstOpenAd(this, adsListener)
                            } else if (canRequestAd) {
                                timer = controller.showFirstOpenAd(this, adsListener)
                                // runCatching swallows any exception from the refresh, so it
                                // cannot interrupt the ad that has already been started.
                                runCatching {
                                    val parameters = ConsentRequestParameters.Builder()
                                        .setTagForUnderAgeOfConsent(false).build()
                                    val consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
                                    // Two separate ConsentRecheckListener instances over the same
                                    // consent information serve as the success and the failure
                                    // listener.
                                    consentInformation.requestConsentInfoUpdate(
                                        this@SplashActivity,
                                        parameters,
                                        ConsentRecheckListener(consentInformation),
                                        ConsentRecheckListener(consentInformation)
                                    )
                                }
                            } else {
                                val consentCallback = yy(controller, this, adsListener)
                                val parameters = ConsentRequestParameters.Builder()
                                    .setTagForUnderAgeOfConsent(false).build()
                                // The callback is held in resultRef and handledRef starts false;
                                // both refs are shared by the update listener and the timeout
                                // coroutine below.
                                val resultRef = Ref.ObjectRef<((Boolean) -> Unit)?>()
                                resultRef.element = consentCallback
                                val handledRef = Ref.BooleanRef()
                                AdsAnalytics.trackCustomizedEvent(this, "cmp_track", Pair("action", "check"))
                                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                                val updateListener = ConsentUpdateListener(this, handledRef, consentInformation, resultRef, controller)
                                consentInformation.requestConsentInfoUpdate(
                                    this,
                                    parameters,
                                    updateListener,
                                    updateListener
                                )
                                // The timeout check runs on the controller's own scope rather than
                                // lifecycleScope, so it is not tied to this activity's lifecycle.
                                controller.scope.launch(
                                    block = { cmpTimeoutCheck(handledRef, resultRef) }
                                )
                            }
                            // In the consent-update branch timer is still null here, so onPause
                            // and onResume have nothing to cancel or restart.
                            splashTimer = timer
                            AppUtils.loadBottomAds(this@SplashActivity, "languagescr_bottom", "permissionscr_bottom")
                            CoreController.getInstance().setOnDataInitSuccessListener(CommonAdsAction {
                            })
                            // Language state changes are observed for this activity's lifecycle
                            // through LanguageStateHandler with selector 6.
                            viewModel.state.languageState.observe(
                                this,
                                ObserverCallbackWrapper(LanguageStateHandler(this, 6), 6)
                            )
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the recorded ID into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        isResumed = false
        // The timer is cancelled while the screen is not in the foreground and restarted in onResume.
        splashTimer?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // navigateNext.
        navigateHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumed) {
            // CountDownTimer.start begins again from the full duration, so a paused splash
            // restarts its countdown rather than resuming it.
            splashTimer?.start()
        }
    }

    /**
     * Pops one fragment back-stack entry when there is one and otherwise does nothing; the
     * activity itself is not finished here.
     */
    override fun cancelAndFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    fun navigateNext() {
        // With both flags at their initial false values, the language screen opens with intentFrom
        // set to true.
        if (!languageSelected) {
            val intent = Intent(this@SplashActivity, LanguageScreen::class.java)
            intent.putExtra("intentFrom", true)
            startActivity(intent)
            finish()
        } else if (!onBoardingCompleted) {
            val intent = IntentHelper.create(
                this,
                OnBoardingScreenNew::class.java
            )
            // NEW_TASK with CLEAR_TASK clears the existing task before starting, so onboarding
            // becomes the only activity in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            // Only when both flags are true does AppUtils open the home screen, after which this
            // screen finishes.
            AppUtils.openHomeScreen(this@SplashActivity)
            finish()
        }
    }
}
