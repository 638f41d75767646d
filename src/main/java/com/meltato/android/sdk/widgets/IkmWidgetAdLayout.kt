package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.dispatch.c_2

/**
 * The layout a native ad is drawn in: a plain container that names its asset views. The screens
 * set the slots after inflating it, and the native-ad code hands them to the network's ad view.
 */
open class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var titleView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: IkmWidgetMediaView? = null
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
        setOnClickListener(c_2(this, 7))
    }

    companion object {
        /** Read by the click dispatcher; carries no state. */
        @JvmField
        val n: Int = 0
    }
}
