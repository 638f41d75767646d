package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ads.ui.ClickRedirector

/**
 * An ad layout with three variants, square, portrait and landscape, each with its own asset
 * slots. The native-ad code shows the variant that fits the media's aspect ratio and fills its
 * slots; portrait has a second set for ads without video.
 */
open class IkmWALF @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IkmWidgetAdLayout(context, attrs, defStyleAttr) {

    // A click on a variant's container goes on to the call-to-action view.
    var squareView: View? = null
        set(value) {
            field = value
            value?.setOnClickListener(ClickRedirector(this, 0))
        }
    var portraitView: View? = null
        set(value) {
            field = value
            value?.setOnClickListener(ClickRedirector(this, 1))
        }
    var landscapeView: View? = null
        set(value) {
            field = value
            value?.setOnClickListener(ClickRedirector(this, 2))
        }

    var mediaViewSquare: IkmWidgetMediaView? = null
    var titleViewSquare: View? = null
    var bodyViewSquare: View? = null
    var callToActionViewSquare: View? = null
    var iconViewSquare: View? = null
    var starRatingViewSquare: View? = null
    var priceViewSquare: View? = null
    var storeViewSquare: View? = null
    var advertiserViewSquare: View? = null

    var mediaViewPor: IkmWidgetMediaView? = null
    var titleViewPor: View? = null
    var bodyViewPor: View? = null
    var callToActionViewPor: View? = null
    var iconViewPor: View? = null
    var starRatingViewPor: View? = null
    var priceViewPor: View? = null
    var storeViewPor: View? = null
    var advertiserViewPor: View? = null

    var titleViewPor2: View? = null
    var bodyViewPor2: View? = null
    var callToActionViewPor2: View? = null
    var iconViewPor2: View? = null
    var starRatingViewPor2: View? = null
    var storeViewPor2: View? = null

    /** Shown at once for a portrait ad without video. */
    var customAnimateView2: View? = null

    /** The variant last chosen for the media: 4 square, 3 portrait, 2 landscape; 0 before any ad. */
    private var adAspectRatio: Int = 0

    fun setAdAspectRatio(ratio: Int) {
        adAspectRatio = ratio
    }

    companion object {
        /** Read by ClickRedirector; carries no state. */
        @JvmField
        val U: Int = 0
    }
}
