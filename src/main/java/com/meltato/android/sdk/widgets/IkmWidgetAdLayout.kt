package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The layout a native ad is drawn in: a plain container that names its asset views. The screens
 * set the slots after inflating it, and the native-ad code hands them to the network's ad view.
 */
open class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField var titleView: View? = null
    @JvmField var bodyView: View? = null
    @JvmField var callToActionView: View? = null
    @JvmField var iconView: View? = null
    @JvmField var mediaView: IkmWidgetMediaView? = null

    // The screens set the slots through these (Java-style setters, called from Kotlin and Java).
    fun setTitleView(view: View?) { titleView = view }
    fun setBodyView(view: View?) { bodyView = view }
    fun setCallToActionView(view: View?) { callToActionView = view }
    fun setIconView(view: View?) { iconView = view }
    fun setMediaView(view: IkmWidgetMediaView?) { mediaView = view }
    fun getCallToActionView(): View? = callToActionView
    var starRatingView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null

    /** Shown over a video ad while it plays; null when the layout has none. */
    var customAnimateView: View? = null

    /** Corner radius in pixels for the icon; 0 draws it square. */
    var roundIcon: Int = 0

    /** Whether a video ad starts muted. */
    var muteVideo: Boolean = true

    init {
        // A click on the layout outside its clickable views goes on to the call-to-action view.
        setOnClickListener { callToActionView?.performClick() }
    }

    companion object {
        /** Read by the click dispatcher; carries no state. */
        @JvmField
        val n: Int = 0
    }
}
