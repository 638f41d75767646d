/*
 * Gathers small Android helpers as top-level extension functions: a network check, a single toast,
 * circular reveal animations for an options layout, permission checks and requests, home screen
 * navigation, banner ad loading, sharing, HTML links and altitude text. The AppUtils object at the
 * end exposes them as static methods under several names each, so Java and Kotlin callers share
 * one body per behaviour. Only a few AppUtils members carry their own code. The shared state is
 * currentToast, which showToast replaces on each call. requestPermissionsWith holds a shared lock
 * while it chooses between finishing at once, reusing a fragment tagged "KotlinPermission" or
 * attaching a new one.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import app.ui.FlashOptionsTask as DeferredTask
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.BannerNativeAdLoader as op
import app.controller.CoreController
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreen
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.ShareFileActivity
import java.lang.ref.WeakReference

/**
 * True when the active network has a Wi-Fi, cellular or VPN transport. A null ConnectivityManager,
 * no active network or null capabilities leave the result at 0, which gives false. Wi-Fi is tested
 * first, so Wi-Fi behind a VPN yields 2, not 3. Any other transport, such as Ethernet alone, also
 * maps to 0 and reads as offline.
 */
val Context.isNetworkAvailable: Boolean
    get() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = 0 // Returns connection type. 0: none; 1: mobile data; 2: wifi; 3: vpn
        if (connectivityManager != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                result = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        2
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        1
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            }
        }
        return result != 0
    }

inline fun String.doNothing() {}

/**
 * Holds the last toast from showToast so the next call can cancel it. Among toasts shown through
 * showToast, at most one is on screen.
 */
var currentToast: Toast? = null

fun Context.showToast(message: String) {
    currentToast?.cancel()
    currentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
}

/**
 * Shrinks this layout's circular clip from full size to 0 around the button's centre over 500 ms,
 * so the layout closes into the button. button.x and button.y are relative to the button's parent;
 * for example, x=40 and width=48 give cx=64. The radius is the layout's width in portrait and its
 * height otherwise. Two VisibilityAnimatorListener instances are attached: one takes the callback
 * and 2, the other takes this layout and 0.
 */
fun LinearLayout.revealFromButton(button: ImageButton, callback: DeferredTask) {
    val x = button.x.toInt() + button.width / 2
    val y = button.y.toInt() + button.height / 2

    val radius =
        if (button.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.width.toFloat()
        } else {
            this.height.toFloat()
        }
    ViewAnimationUtils.createCircularReveal(this, x, y, radius, 0f).apply {
        duration = 500 // Set animation duration
        addListener(VisibilityAnimatorListener(callback, 2))
        addListener(
            VisibilityAnimatorListener(
                this@revealFromButton,
                            0
            )
        )
        start()
    }
}

/**
 * Grows the clip from 0 at the button's centre to the same radius over 500 ms, so the layout opens
 * out of the button. One listener is attached, taking this layout and 1.
 */
fun LinearLayout.hideRevealToButton(button: ImageButton) {
    val x = button.x.toInt() + button.width / 2
    val y = button.y.toInt() + button.height / 2

    val radius =
        if (button.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.width.toFloat()
        } else {
            this.height.toFloat()
        }
    ViewAnimationUtils.createCircularReveal(this, x, y, 0f, radius).apply {
        duration = 500 // Set animation duration
        addListener(
            VisibilityAnimatorListener(
            this@hideRevealToButton,
                            1
            )
        )
        start()
    }
}

/**
 * Only the remote value "1" for mainscreen_ui selects HomeScreenNew; any other value opens
 * HomeScreen. NEW_TASK with CLEAR_TASK makes the screen the root of a fresh task, so Back does not
 * return to the caller.
 */
fun Activity.openHomeScreen() {
    val intent = if (AdManager.remoteConfigValue("mainscreen_ui") == "1") {
        Intent(this, HomeScreenNew::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    } else {
        Intent(this, HomeScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
    startActivity(intent)
}

/**
 * Does nothing unless IkmSdkUtils.a() is true, MyApp.appContext() is non-null and the controller
 * has a nativeAdsController. In that case it passes prefsApi to getBannerAdsDto, together with an
 * op built from that controller, the context, prefsApi, placeName and null.
 */
fun Activity.loadBannerAds(
    prefsApi: String,
    placeName: String
) {
    val adsNetworkController = CoreController.getInstance()
    if (IkmSdkUtils.a()) {
        MyApp.appContext()?.let {
            adsNetworkController.nativeAdsController?.let { it1 ->
                adsNetworkController.getBannerAdsDto(
                    prefsApi,
                    op(
                        it1,
                        it,
                        prefsApi,
                        placeName,
                        null
                    )
                )
            }
        }
    }
}

/**
 * Parses the HTML into spans, using legacy mode on API 24 and above and the deprecated overload
 * below it. It then swaps every URLSpan for a ClickSpan with the same range and flags.
 */
fun AppCompatTextView.setHtmlWithLinks(html: String) {
    val spannedText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }

    val spannableString = SpannableStringBuilder(spannedText)
    val urlSpans = spannableString.getSpans(0, spannedText.length, URLSpan::class.java)

    for (span in urlSpans) {
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        val flags = spannableString.getSpanFlags(span)

        val clickableSpan = ClickSpan(context, span)
        spannableString.setSpan(clickableSpan, start, end, flags)
        // Removing the URLSpan leaves ClickSpan as the only clickable span on that text, so taps
        // reach it.
        spannableString.removeSpan(span)
    }

    text = spannableString
    // Without LinkMovementMethod the TextView does not pass touches to clickable spans, so the
    // links would show but not respond.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Throws ClassCastException unless the receiver is a FragmentActivity. request.d takes the
 * permission list. onResult is wrapped into e, and onDenied into both f and g, with their lists
 * ignored.
 */
@Suppress("UNCHECKED_CAST")
fun Activity.requestPermissionsWith(
    onResult: (List<String>) -> Unit,
    onDenied: () -> Unit,
    vararg permissions: String
) {
    val fragmentActivity = this as FragmentActivity
    val request = m.a_2(fragmentActivity)
    request.d = permissions.toList()
    request.e = g7.c_2({ granted: List<String> -> onResult(granted) }, 0)
    request.f = g7.c_2({ _: List<String> -> onDenied() }, 1)
    request.g = g7.c_2({ _: List<String> -> onDenied() }, 2)
    // The shared lock serializes permission requests
    val lock = g7.d.a
    lock.acquire()
    // A cleared WeakReference ends the call here.
    val activity = (request.c as WeakReference<*>).get() as FragmentActivity? ?: return
    // A finishing activity gets no request, and the lock is released so later requests can go
    // ahead.
    if (activity.isFinishing) {
        lock.release()
        return
    }
    val requested = request.d as List<String>
    // A prompt is needed only when the list is non-empty and at least one permission is still
    // denied.
    if (requested.isNotEmpty() && requested.any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED
        }
    ) {
        val existing =
            activity.supportFragmentManager.findFragmentByTag("KotlinPermission") as g7.f_2?
        if (existing == null) {
            val fragment = g7.f_2()
            fragment.c.add(g7.e(request.h as g7.b_2, request.d as List<String>))
            val attach = g7.a_2(fragment, activity, request, activity)
            try {
                attach.invoke()
            } catch (e: Exception) {
                Log.d("b", "Attempt in UI thread fail!")
                Thread { attach.invoke() }.start()
            }
            return
        }
        // A fragment is already present, so this request joins its c queue and the lock is
        // released; no second fragment is added.
        existing.c.add(g7.e(request.h as g7.b_2, request.d as List<String>))
        g7.d.a.release()
        return
    }
    // Nothing to ask, because every permission is granted or none were given. request.h gets the
    // list and two nulls, and the lock is freed.
    request.h(request.d as List<String>, null, null)
    g7.d.a.release()
}

/**
 * Runs block only while the fragment is added and not detached, and its activity is neither
 * finishing nor destroyed. Exceptions from block are caught and printed, so the caller never sees
 * them.
 */
fun Fragment.runIfAttached(block: (Activity) -> Unit) {
    if (activity != null && isAdded && !isDetached) {
        activity?.let { act ->
            try {
                if (!act.isFinishing && !act.isDestroyed) {
                    block(act)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * An empty list returns true.
 */
fun Activity.hasPermissions(vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * The "package" URI opens this app's details page. Because launch returns Unit, the elvis branch
 * runs only for a null launcher, which starts settings without a result callback.
 */
fun Activity.openAppSettings(launcher: ActivityResultLauncher<Intent>?) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
            "package", packageName, null
        )
    )

    launcher?.launch(intent) ?: startActivity(intent)
}

/**
 * Sends the event with action_type "Enable"; trackClick does the same with "Click".
 */
fun AppCompatActivity.trackEnable(name: String) {
    logEvent(name, "action_type" to "Enable")
}

fun Activity.trackClick(name: String) {
    logEvent(name, "action_type" to "Click")
}

fun Activity.logEvent(eventName: String, vararg pairs: Pair<String, Any>) {
    AdsAnalytics.logEvent(eventName, *pairs)
}

/**
 * Checks READ_MEDIA_IMAGES on API 33 and above and WRITE_EXTERNAL_STORAGE below, matching what
 * requestStoragePermission asks for.
 */
fun Activity.hasStoragePermission(): Boolean {
    val hasPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) (hasPermissions(
            android.Manifest.permission.READ_MEDIA_IMAGES
        ))
        else (hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
    return hasPermission
}

/**
 * Hides the navigation and status bars through legacy flags on the decor view.
 */
@Suppress("DEPRECATION")
fun Activity.hideSystemUi() {
    val decorView = this.window.decorView
    decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
}

/**
 * Turns clicks off and posts a runnable on the view that turns them back on after 1000 ms.
 */
fun View.disableClickTemporarily() {
    isClickable = false
    postDelayed({
        isClickable = true
    }, 1000)
}

/**
 * Sends fileUri with ACTION_SEND to one package and grants it read access to the URI. If no
 * activity in that package can take it, startActivity throws and app_not_found_msg is shown as a
 * toast.
 */
fun shareToPackage(activity: ShareFileActivity, packageName: String, fileUri: Uri) {
    try {
        Log.e("jbjbj", "try sharingToSocialMedia")
        var shareFileWithIntent = Intent(Intent.ACTION_SEND)
        shareFileWithIntent.type = "application/octet-stream"
        shareFileWithIntent.type = "*/*"
        shareFileWithIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareFileWithIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareFileWithIntent.setPackage(packageName)
        activity.startActivity(shareFileWithIntent)
    } catch (ex: Exception) {
        Log.e("jbjbj", "try Exception->" + ex.message)
        var toastMessage =
            "" + activity.resources.getString(R.string.app_not_found_msg)
        activity.showToast(toastMessage)
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Index 1 converts to feet with factor 3.281 and two decimals: 100.0 gives "Altitude: 328.10 ft",
 * with the default locale's decimal separator. Index 0 and any other index print the raw Double,
 * so 12.5 gives "Altitude: 12.5 m".
 */
fun Context.formatAltitude(altitude: Double, unitIndex: Int): String {
    return when (unitIndex) {
        0 -> {
            "Altitude: $altitude m"
        }

        1 -> {
            val altitudeInFeet = altitude * 3.281
            "Altitude: ${"%.2f".format(altitudeInFeet)} ft"
        }

        else -> {
            "Altitude: $altitude m"
        }
    }
}

/**
 * The helpers above under the names their callers use (AppUtils.x, from Java and Kotlin). Several
 * names stand for one helper; each member hands on to it.
 */
object AppUtils {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun showView(view: View) = view.show()
    @JvmStatic fun showAds(view: View) = view.show()
    @JvmStatic fun showAdView(view: View) = view.show()

    /** A native ad view must not be GONE when it loads, so it is shown first. */
    @JvmStatic fun prepareAdView(view: View) = view.show()
    @JvmStatic fun prepareNativeAd(view: View) = view.show()

    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun hideView(view: View) = view.hide()
    @JvmStatic fun gone(view: View) = view.hide()
    @JvmStatic fun hideAds(view: View) = view.hide()
    @JvmStatic fun hideAdView(view: View) = view.hide()

    /**
     * The names cross over. toggleOptions runs hideRevealToButton, which opens the layout.
     * hideOptions runs revealFromButton, which closes it and passes on the callback.
     */
    @JvmStatic fun toggleOptions(layout: LinearLayout, button: ImageButton) = layout.hideRevealToButton(button)
    @JvmStatic fun hideOptions(layout: LinearLayout, button: ImageButton, callback: DeferredTask) =
        layout.revealFromButton(button, callback)

    @JvmStatic fun logEvent(activity: Activity, eventName: String, vararg pairs: Pair<String, Any>) =
        activity.logEvent(eventName, *pairs)
    @JvmStatic fun logEventWithParams(activity: Activity, eventName: String, vararg pairs: Pair<String, Any>) =
        activity.logEvent(eventName, *pairs)
    @JvmStatic fun trackScreen(activity: Activity, eventName: String, vararg pairs: Pair<String, Any>) =
        activity.logEvent(eventName, *pairs)
    @JvmStatic fun logCustomEventFb(activity: Activity, eventName: String, vararg pairs: Pair<String, Any>) =
        activity.logEvent(eventName, *pairs)
    @JvmStatic fun trackClick(activity: Activity, name: String) = activity.trackClick(name)
    @JvmStatic fun logAction(activity: Activity, name: String) = activity.trackClick(name)
    @JvmStatic fun trackEnable(activity: AppCompatActivity, name: String) = activity.trackEnable(name)

    /** The share screen's exit: the caller sets the ad flag and finishes the task; nothing else is kept to close. */
    @JvmStatic fun prepareExit(activity: Activity) {}

    @JvmStatic fun log(message: String) {
        Log.d("AppUtils", message)
    }

    @JvmStatic fun showToast(context: Context, message: String) = context.showToast(message)
    @JvmStatic fun showMessage(context: Context, message: String) = context.showToast(message)

    @JvmStatic fun formatAltitude(context: Context, altitude: Double, unitIndex: Int) =
        context.formatAltitude(altitude, unitIndex)

    @JvmStatic fun setHtmlText(view: AppCompatTextView, html: String) = view.setHtmlWithLinks(html)

    /**
     * Hides the soft keyboard for the window holding view. A missing InputMethodManager makes it a
     * no-op.
     */
    @JvmStatic fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * All five return isNetworkAvailable.
     */
    @JvmStatic fun hasInternet(context: Context) = context.isNetworkAvailable
    @JvmStatic fun isNetworkConnected(context: Context) = context.isNetworkAvailable
    @JvmStatic fun shouldShowAds(context: Context) = context.isNetworkAvailable
    @JvmStatic fun canShowAds(context: Context) = context.isNetworkAvailable
    @JvmStatic fun isAdsRemoved(context: Context) = context.isNetworkAvailable

    @JvmStatic fun hasPermission(activity: Activity, vararg permissions: String) = activity.hasPermissions(*permissions)
    @JvmStatic fun isPermissionGranted(activity: Activity, vararg permissions: String) =
        activity.hasPermissions(*permissions)
    @JvmStatic fun isLocationPermissionGranted(activity: Activity) =
        activity.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    // Location services are on: the network or the GPS provider is enabled.
    @JvmStatic fun isLocationEnabled(activity: Activity): Boolean {
        val locationService = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        return locationService.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER) ||
            locationService.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    /**
     * Wraps callbacks returning Any? into the Unit-returning form requestPermissionsWith takes;
     * their results are dropped.
     */
    @JvmStatic fun requestPermission(
        activity: Activity,
        onResult: (List<String>) -> Any?,
        onDenied: () -> Any?,
        vararg permissions: String
    ) = activity.requestPermissionsWith({ onResult(it) }, { onDenied() }, *permissions)
    /**
     * The granted list is dropped before onAllPermissionsGranted runs.
     */
    @JvmStatic fun requestPermissions(
        activity: Activity,
        onAllPermissionsGranted: () -> Unit,
        onAnyPermissionDenied: () -> Unit,
        vararg permissions: String
    ) = activity.requestPermissionsWith({ onAllPermissionsGranted() }, onAnyPermissionDenied, *permissions)

    /** Asks for the storage permission that hasStoragePermission checks on this API level. */
    @JvmStatic fun requestStoragePermission(activity: Activity, onGranted: () -> Unit) = requestPermissions(
        activity, onGranted, {},
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmStatic fun openAppSettings(activity: Activity, launcher: ActivityResultLauncher<Intent>?) =
        activity.openAppSettings(launcher)
    @JvmStatic fun openSettings(activity: Activity, launcher: ActivityResultLauncher<Intent>?) =
        activity.openAppSettings(launcher)
    @JvmStatic fun launchForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>?) =
        activity.openAppSettings(launcher)

    /** Keeps the last permission sent to settings (BaseAdActivity.requestPermission). */
    @JvmStatic fun rememberPermission(activity: Activity, permission: String) =
        activity.getSharedPreferences("permissions", Context.MODE_PRIVATE).edit().putString("last_permission", permission).apply()

    @JvmStatic fun setupWindow(activity: Activity) = activity.hideSystemUi()
    @JvmStatic fun applyWindowSettings(activity: Activity) = activity.hideSystemUi()

    @JvmStatic fun openHomeScreen(activity: Activity) = activity.openHomeScreen()
    @JvmStatic fun startNextScreen(activity: Activity) = activity.openHomeScreen()

    @JvmStatic fun preloadNativeAd(activity: Activity, prefsApi: String, placeName: String) =
        activity.loadBannerAds(prefsApi, placeName)
    @JvmStatic fun preloadAd(activity: Activity, prefsApi: String, placeName: String) =
        activity.loadBannerAds(prefsApi, placeName)
    @JvmStatic fun loadBottomAd(activity: Activity, prefsApi: String, placeName: String) =
        activity.loadBannerAds(prefsApi, placeName)
    @JvmStatic fun loadBottomAds(activity: Activity, prefsApi: String, placeName: String) =
        activity.loadBannerAds(prefsApi, placeName)

    @JvmStatic fun shareToApp(activity: ShareFileActivity, packageName: String, fileUri: Uri) =
        shareToPackage(activity, packageName, fileUri)

    /**
     * All four run block through runIfAttached and discard its result.
     */
    @JvmStatic fun observeState(fragment: Fragment, block: (Activity) -> Any?) = fragment.runIfAttached { block(it) }
    @JvmStatic fun bindFragment(fragment: Fragment, block: (Activity) -> Any?) = fragment.runIfAttached { block(it) }
    @JvmStatic fun runSafely(fragment: Fragment, block: (Activity) -> Any?) = fragment.runIfAttached { block(it) }
    @JvmStatic fun loadBanner(fragment: Fragment, block: (Activity) -> Any?) = fragment.runIfAttached { block(it) }
}
