package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * Event listener of a shown collapsible banner: each time the banner loads a new ad, the collapse
 * popup is placed again over the container (posted, as on the first show). Clicks are not used.
 */
class BannerLoadCallback(
    private val owner: BannerAdsMob,
    private val isAutoRetry: Boolean,
    private val collapseCount: Ref.IntRef,
    private val context: Context,
    private val adsDetail: AdsDetail,
    private val adsStateListener: AdStateController,
    private val container: ViewGroup
) : AdEventListener {

    override fun onAdClicked(adId: String?) {
    }

    override fun onAdLoaded(adId: String?, ad: Any?) {
        container.post {
            owner.retryCollapseAd(isAutoRetry, collapseCount, context, adsDetail, adsStateListener, container)
        }
    }
}
