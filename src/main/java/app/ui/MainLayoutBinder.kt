/*
 * Runs one of three jobs for MainActivity, chosen by mode. Mode 0 inflates the camera screen
 * layout without attaching it, resolves each child by ID through required, binds the nested
 * layouts with their own bind helpers, and returns everything in a CameraActivityBinding. Mode 1
 * has the activity check the audio permission. Any other mode hides the permission view held by
 * the activity's existing binding. Modes other than 0 return Unit.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.imageview.ShapeableImageView
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.smartTablayout.SmartTabLayout
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity
import com.otaliastudios.cameraview.CameraView
import app.binding.CameraActivityBinding
import app.binding.ClockCardBinding
import app.binding.TemplateStorage
import expressions.ExpressionStateWriter
import ru.nikartm.support.ImageBadgeView

/**
 * Holds only the activity and the mode, and the mode alone decides which job invoke runs.
 */
class MainLayoutBinder(
    val activity: MainActivity,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val p = activity.layoutInflater
                // The layout is inflated with a null parent and attachToRoot false, so the
                // hierarchy comes back detached and the root's layout params are not applied.
                val inflate = p.inflate(2131558439, null, false)
                // Each lookup throws NullPointerException naming the ID as soon as a view is
                // absent, so the binding is either complete or never built.
                val adView = inflate.required<IkmWidgetAdView>(2131361933)
                val botback = inflate.required<ImageButton>(2131362119)
                val buttonEditDesc = inflate.required<ImageButton>(2131362130)
                val buttonEditLocation = inflate.required<ImageButton>(2131362131)
                val buttonEditNote = inflate.required<ImageButton>(2131362132)
                val buttonEditSetting = inflate.required<ImageButton>(2131362133)
                val buttonEditTemplate = inflate.required<ImageButton>(2131362134)
                val buttonGalleryImage = inflate.required<ImageBadgeView>(2131362135)
                val buttonHelp = inflate.required<ImageButton>(2131362136)
                val buttonMenu = inflate.required<ImageButton>(2131362139)
                val buttonMoreApps = inflate.required<ImageButton>(2131362143)
                val buttonRemoveAds = inflate.required<ImageButton>(2131362147)
                val buttonShare = inflate.required<ImageButton>(2131362152)
                val buttonVideoCancel = inflate.required<ImageView>(2131362153)
                val buttonVideoGallery = inflate.required<ImageBadgeView>(2131362154)
                val buttonVideoSetting = inflate.required<ImageButton>(2131362156)
                val buttonVideoShare = inflate.required<ImageButton>(2131362157)
                val buttonVideoStart = inflate.required<ImageButton>(2131362158)
                val buttonVideoStop = inflate.required<ImageButton>(2131362159)
                val camera = inflate.required<CameraView>(2131362185)
                val capture = inflate.required<ConstraintLayout>(2131362206)
                val captureVideo = inflate.required<ConstraintLayout>(2131362215)
                val constraintLayoutControls = inflate.required<ConstraintLayout>(2131362218)
                val constraintMenuCameraActivity = inflate.required<FrameLayout>(2131362248)
                val layoutLocation = inflate.required<View>(2131362649)
                // Nested layouts are first found as plain views and then handed to their own bind
                // helpers, which do their own child lookups.
                val storage = TemplateStorage.bind(layoutLocation)
                val layoutQrCode = inflate.required<View>(2131362650)
                val writer = ExpressionStateWriter.bind(layoutQrCode)
                val layoutRecord = inflate.required<View>(2131362651)
                val record = TemplateStorage.bindAlternate(layoutRecord)
                val layoutScaleData = inflate.required<View>(2131362652)
                val card = com.google.android.material.datepicker.d.a(layoutScaleData)
                val layoutScaleTime = inflate.required<View>(2131362653)
                val bind = ClockCardBinding.bind(layoutScaleTime)
                val layoutWaterMark = inflate.required<View>(2131362654)
                val mark = TemplateStorage.bindThird(layoutWaterMark)
                // Only checked for presence, the binding does not keep it
                inflate.required<ShapeableImageView>(2131362784)
                val recordAnim = inflate.required<LinearLayout>(2131362844)
                val recordTime = inflate.required<LinearLayout>(2131362848)
                val rootMenuCameraActivity = inflate.required<ProgressBar>(2131363224)
                val textShareVideo = inflate.required<AppCompatTextView>(2131363228)
                val timerShareVideo = inflate.required<CardView>(2131363230)
                // The inflated root must itself be a ConstraintLayout. Any other root type throws
                // ClassCastException here, after every child lookup above has succeeded.
                val rootView = inflate as ConstraintLayout
                val tabLayout = inflate.required<SmartTabLayout>(2131363464)
                val textApkVersion = inflate.required<TextView>(2131363575)
                val textRecordTime = inflate.required<TextView>(2131363614)
                val viewShop = inflate.required<ConstraintLayout>(2131363661)
                val viewTab = inflate.required<ViewPager>(2131363662)
                // Arguments are positional, so their order must match the CameraActivityBinding
                // constructor exactly. Swapping two views of the same type would still compile but
                // would bind the wrong view.
                return CameraActivityBinding(
                    rootView,
                    adView,
                    botback,
                    buttonEditDesc,
                    buttonEditLocation,
                    buttonEditNote,
                    buttonEditSetting,
                    buttonEditTemplate,
                    buttonGalleryImage,
                    buttonHelp,
                    buttonMenu,
                    buttonMoreApps,
                    buttonRemoveAds,
                    buttonShare,
                    buttonVideoCancel,
                    buttonVideoGallery,
                    buttonVideoSetting,
                    buttonVideoShare,
                    buttonVideoStart,
                    buttonVideoStop,
                    camera,
                    capture,
                    captureVideo,
                    constraintLayoutControls,
                    constraintMenuCameraActivity,
                    storage,
                    writer,
                    record,
                    card,
                    bind,
                    mark,
                    recordAnim,
                    recordTime,
                    rootMenuCameraActivity,
                    textShareVideo,
                    timerShareVideo,
                    tabLayout,
                    textApkVersion,
                    textRecordTime,
                    viewShop,
                    viewTab
                )
            }
            1 -> {
                val params = MainActivity.defaultConfig
                // Hands the audio permission check to the activity, then returns Unit.
                activity.checkAudioPermission()
            }
            else -> {
                val params = MainActivity.defaultConfig
                // Uses the binding the activity already holds rather than inflating a new one. Its
                // permission card is then hidden through AppUtils.
                val cardView = activity.binding.permissionView
                AppUtils.hide(cardView)
            }
        }
        return Unit
    }

    // Finds a child view, failing the same way generated view bindings do when it is missing
    private fun <T> View.required(id: Int): T {
        // A missing child gives null, which becomes the NullPointerException carrying the resource
        // name. Because T is not reified, the cast here is unchecked, so a view of the wrong type
        // fails with ClassCastException at the caller's typed assignment instead.
        return ViewBindings.findChildViewById<View>(this, id) as? T
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }
}
