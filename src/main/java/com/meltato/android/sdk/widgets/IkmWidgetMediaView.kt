package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView
import com.meltato.android.sdk.model.dto.AdsName

/**
 * The media slot of an IkmWidgetAdLayout. For AdMob and Ad Manager it holds the network's
 * MediaView; other networks draw their media into this container itself.
 */
open class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Applied to the media images once an ad is bound; null keeps their defaults. */
    var mediaAdjustViewBounds: Boolean? = null
    var mediaScaleType: ImageView.ScaleType? = null

    /**
     * Replaces the content with a MediaView filling this slot and returns it, for AdMob and Ad
     * Manager. Other networks get null and use this container.
     */
    fun createMediaView(adsName: AdsName): View? {
        if (adsName != AdsName.AD_MOB && adsName != AdsName.AD_MANAGER) return null
        removeAllViews()
        val media = MediaView(context)
        addView(media, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return media
    }
}
