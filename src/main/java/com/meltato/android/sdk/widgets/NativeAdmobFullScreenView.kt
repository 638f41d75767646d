/*
 * Inflates a default full-screen native ad layout into itself and lets callers restyle its
 * call-to-action button and headline. Each setter looks up its view in the inflated layout and
 * does nothing when the context or view is missing, while runCatching absorbs any failure, such as
 * an unknown resource id.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.meltato.android.sdk.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdmobFullScreenView : FrameLayout {

    private var adView: View? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns the root, so adView is this view and
        // findViewById searches the whole inflated tree.
        adView = LayoutInflater.from(context)
            .inflate(R.layout.layout_native_fullscreen_default, this, true)
        adView?.let { view ->
            val adView: NativeAdView? = view.findViewById(R.id.adView)
        }
    }

    /**
     * Always returns null, so callers cannot control video playback through this view.
     */
    fun getAdVideoController(): VideoController? {
        return null
    }

    /**
     * The drawable replaces the call-to-action view's whole background, not only its tint.
     */
    fun setActionButtonBackground(@DrawableRes res: Int) {
        val icc = context ?: return
        kotlin.runCatching {
            val actionText: TextView? =
                adView?.findViewById(R.id.ad_call_to_action)
            actionText?.let {
                it.background = ContextCompat.getDrawable(icc, res)
            }
        }
    }

    fun setActionButtonTextColor(@ColorRes color: Int) {
        val icc = context ?: return
        kotlin.runCatching {
            val actionText: TextView? =
                adView?.findViewById(R.id.ad_call_to_action)
            actionText?.let {
                it.setTextColor(ContextCompat.getColor(icc, color))
            }
        }
    }

    /**
     * Targets the headline view; a missing id leaves the color unchanged without an error.
     */
    fun setTitleTextColor(@ColorRes color: Int) {
        val icc = context ?: return
        kotlin.runCatching {
            val titleText: TextView? =
                adView?.findViewById(R.id.ad_headline_title)
            titleText?.let {
                it.setTextColor(ContextCompat.getColor(icc, color))
            }
        }
    }
}
