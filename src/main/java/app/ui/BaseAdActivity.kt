/*
 * Shared base for screens that carry ads. It runs a permission chain ending in setAdEnabled,
 * builds native ad layouts for a banner slot and an exit dialog, and offers helpers for settings,
 * event logging and guarded navigation. After onCameraPermissionResult, control goes to a storage
 * or media-images request whose callbacks reach setAdEnabled(true) or requestPermission, which
 * opens SettingActivity. inflateAdLayout and showExitDialog both check required child views in a
 * fixed order and throw, naming the first one absent, before handing a wired layout to an ad view
 * with a SwitchingAdListener.
 */
package app.ui

import app.location.tasks.HomeViewModel
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ime.BottomSheetDialogHolder
import app.binding.HomeHeaderBinding
import app.helper.ActivityHelper as IndicatorUtils
import app.helper.ActivityHelper
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.meltato.android.sdk.widgets.IkmWidgetMediaView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SettingActivity
import ads.ui.SwitchingAdListener

abstract class BaseAdActivity : BasePermissionActivity() {

    var handled = false

    /** Read by the dialog dismiss listener: the bottom ad area comes back only when this is set. */
    @JvmField
    var adsLoaded = false

    /**
     * Built on first read only, with LazyThreadSafetyMode.NONE, so that first read must happen on
     * the main thread; mode 0 resolves HomeViewModel in this activity's store, so it lives as long
     * as that store.
     */
    val homeViewModel by lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelLazy(0, this).invoke() as HomeViewModel }

    final override fun onCameraPermissionResult(granted: Boolean) {
        // A refusal leaves permissionRequested true; the storage step below runs whether or not
        // the camera was granted.
        permissionRequested = !granted
        ActivityHelper.of(this)
        IndicatorUtils.dismissDialog()

        // With storage already granted, ads are enabled at once; otherwise API 33 and later ask
        // for READ_MEDIA_IMAGES and older versions for WRITE_EXTERNAL_STORAGE, each passing one
        // callback that enables ads and one that goes through requestPermission.
        if (AppUtils.hasPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            setAdEnabled(true)
        } else if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.requestPermission(
                this,
                { setAdEnabled(true) },
                { requestPermission("android.permission.READ_MEDIA_IMAGES") },
                "android.permission.READ_MEDIA_IMAGES"
            )
        } else {
            AppUtils.requestPermission(
                this,
                { setAdEnabled(true) },
                { requestPermission("android.permission.WRITE_EXTERNAL_STORAGE") },
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
    }

    fun inflateAdLayout(
        adView: IkmWidgetAdView,
        bannerContainer: ConstraintLayout,
        screenName: String,
        trackingName: String
    ) {
        // Inflated without a parent, so the root's layout params are not resolved; the root itself
        // must be an IkmWidgetAdLayout for the cast further down.
        val adRootView = LayoutInflater.from(this).inflate(2131558853, null, false)
        // Tracks which required view was missing for the error message
        var missingId = 2131361905
        // Each check sets missingId before looking, so a failure reports the first absent child;
        // with body and call-to-action present but no headline, the message ends with a name like
        // package:id/ad_headline. The raw-id children are only tested for presence and not used
        // after.
        if (ViewBindings.findChildViewById<TextView>(adRootView, 2131361905) != null) {
            missingId = R.id.ad_body
            val bodyView = ViewBindings.findChildViewById<TextView>(adRootView, R.id.ad_body)
            if (bodyView != null) {
                missingId = R.id.ad_call_to_action
                val callToActionButton =
                    ViewBindings.findChildViewById<Button>(adRootView, R.id.ad_call_to_action)
                if (callToActionButton != null) {
                    missingId = R.id.ad_headline
                    val headlineView = ViewBindings.findChildViewById<TextView>(adRootView, R.id.ad_headline)
                    if (headlineView != null) {
                        missingId = 2131361999
                        if (ViewBindings.findChildViewById<RelativeLayout>(adRootView, 2131361999) != null) {
                            missingId = R.id.ad_media
                            val mediaView =
                                ViewBindings.findChildViewById<IkmWidgetMediaView>(adRootView, R.id.ad_media)
                            if (mediaView != null) {
                                // The cast happens before the last check, so a root of another
                                // type throws ClassCastException instead of the missing-view
                                // error.
                                val adLayout = adRootView as IkmWidgetAdLayout
                                missingId = 2131363642
                                if (ViewBindings.findChildViewById<ConstraintLayout>(adRootView, 2131363642) != null) {
                                    adLayout.setTitleView(headlineView)
                                    adLayout.setBodyView(bodyView)
                                    adLayout.setCallToActionView(callToActionButton)
                                    adLayout.setMediaView(mediaView)
                                    callToActionButton.setBackgroundResource(2131231084)
                                    adView.showBannerAdsCustom(
                                        2131558886,
                                        adLayout,
                                        screenName,
                                        trackingName,
                                        SwitchingAdListener(1, this, bannerContainer)
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id absent from the app's
        // resources, which would replace the NullPointerException below.
        val resourceName = adRootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    open fun setAdEnabled(enabled: Boolean) {
        adsLoaded = !enabled
    }

    fun requestPermission(permission: String) {
        // Sets the ad flag and records the permission with AppUtils before SettingActivity opens;
        // openSettings and navigateToActivityIfResumed also set this flag before starting an
        // activity.
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
        AppUtils.rememberPermission(this, permission)
        startActivity(Intent(this, SettingActivity::class.java))
    }

    fun showExitAd() {
        // The exit layout is bound through HomeHeaderBinding, which has to provide tvExit and
        // ivClose for this layout.
        val binding = HomeHeaderBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.ads_exit_diglog_2, null, false)
        )
        binding.tvExit.setOnClickListener { finishAffinity() }
        binding.ivClose.setOnClickListener { IndicatorUtils.dismissDialog() }

        val dialog = ActivityHelper.of(this)
        val resolved = IndicatorUtils.showDialog(dialog, binding.root, true)
        if (resolved != null) {
            IndicatorUtils.showExistingDialog()
        }
    }

    /**
     * This uses the same first-missing-view check as inflateAdLayout; the dialog is shown only when
     * all five views exist.
     */
    fun showExitDialog(bannerContainer: ConstraintLayout) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        // Tracks which required view was missing for the error message
        var missingId = 2131362187
        // Five children are checked in order; cancelView and exitAdView are kept for wiring, the
        // other three are only tested for presence.
        val cancelView = ViewBindings.findChildViewById<TextView>(dialogView, 2131362187)
        if (cancelView != null) {
            // The root must be a ConstraintLayout; it becomes the bottom sheet's content and
            // carries the exit click listener.
            val rootLayout = dialogView as ConstraintLayout
            missingId = 2131362431
            if (ViewBindings.findChildViewById<TextView>(dialogView, 2131362431) != null) {
                missingId = 2131362432
                if (ViewBindings.findChildViewById<TextView>(dialogView, 2131362432) != null) {
                    missingId = 2131362867
                    val exitAdView = ViewBindings.findChildViewById<IkmWidgetAdView>(dialogView, 2131362867)
                    if (exitAdView != null) {
                        missingId = 2131363519
                        if (ViewBindings.findChildViewById<TextView>(dialogView, 2131363519) != null) {
                            val bottomSheetDialog = BottomSheetDialogHolder(this)
                            bottomSheetDialog.setContentView(rootLayout)

                            val dialogAdView =
                                LayoutInflater.from(this).inflate(R.layout.ads_dialog_native_5, null, false)
                            // ads_dialog_native_5 must have an IkmWidgetAdLayout root: otherwise
                            // the setters are skipped and the !! at the showBannerAdsCustom call
                            // throws NullPointerException.
                            val dialogAdLayout = dialogAdView as? IkmWidgetAdLayout
                            dialogAdLayout?.setTitleView(dialogAdLayout.findViewById(R.id.ad_headline))
                            dialogAdLayout?.setBodyView(dialogAdLayout.findViewById(R.id.ad_body))
                            dialogAdLayout?.setCallToActionView(dialogAdLayout.findViewById(R.id.ad_call_to_action))
                            dialogAdLayout?.setIconView(dialogAdLayout.findViewById(R.id.ad_app_icon))
                            dialogAdLayout?.setMediaView(dialogAdLayout.findViewById(R.id.ad_media))

                            exitAdView.showBannerAdsCustom(
                                R.layout.ads_native_6,
                                dialogAdLayout!!,
                                "exit_dialog_bottom",
                                "exit_dialog_bottom",
                                SwitchingAdListener(2, bannerContainer, exitAdView)
                            )

                            // A tap on the root itself dismisses the sheet, which runs the dismiss
                            // listener, then finishes this activity and those below it sharing its
                            // affinity; taps consumed by children such as the cancel view do not
                            // reach it.
                            rootLayout.setOnClickListener {
                                bottomSheetDialog.dismiss()
                                this@BaseAdActivity.finishAffinity()
                            }
                            cancelView.setOnClickListener { bottomSheetDialog.dismiss() }
                            // Every dismissal path, including cancel and exit, shows
                            // bannerContainer again only when ads are loaded.
                            bottomSheetDialog.setOnDismissListener(DialogDismissListener(this, bannerContainer))
                            bottomSheetDialog.show()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = dialogView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The location request of the home screens' buttons; a refusal leaves the screen as it is. */
    fun requestLocation() = requestLocationPermission {}

    /**
     * Delegates to requestLocation, which calls the lambda-taking requestLocationPermission
     * overload with an empty callback.
     */
    fun requestLocationPermission() = requestLocation()

    /** Logs a screen event (CompassSelectionClickListener calls it from Java). */
    fun logEvent(eventName: String) = AppUtils.logEvent(this, eventName)

    /** The settings button: logs eventName and opens SettingActivity (ads may show on the way back). */
    fun openSettings(eventName: String) {
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
        AppUtils.logEvent(this, eventName)
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /** Opens T only while this screen is in front, so a late callback starts nothing. */
    inline fun <reified T : android.app.Activity> navigateToActivityIfResumed() {
        // isAtLeast(RESUMED) is true only in the RESUMED state, so a call before onResume or after
        // onPause leaves the ad flag unchanged as well.
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.setShowAdsEnabled(true)
            startActivity(Intent(this, T::class.java))
        }
    }

    /**
     * Starts the permission chain that ends in setAdEnabled (camera, then storage), as HomeScreen
     * and HomeScreen2 do at the end of onCreate.
     */
    fun loadAds() = requestCameraPermission()

    /** Logs each start of the home screen (the app-open counter's callback). */
    fun updateAppOpen() = AppUtils.logEvent(this, "home_app_open")

    /** Logs "first_app_open" once per install. */
    fun firstAppOpenLogEvent() {
        // The flag lives in the private "app_open" preferences, so clearing app data makes the
        // next call log again.
        val prefs = getSharedPreferences("app_open", MODE_PRIVATE)
        if (!prefs.getBoolean("first_app_open_logged", false)) {
            // apply writes to disk later but updates the in-memory value at once; the first call
            // sees false, writes true and logs, and every later call in any process sees true and
            // returns.
            prefs.edit().putBoolean("first_app_open_logged", true).apply()
            AppUtils.logEvent(this, "first_app_open")
        }
    }
}
