/*
 * Reschedules a banner reload after each load attempt. Success and failure both log, then post the
 * reload runnable on the banner view again after reloadDelay milliseconds. The runnable is read
 * from the shared holder at each call, so it may be set after this listener is built.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdsLoadListener
import com.google.sdk_bmik.AdLog as AdsLogger
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class BannerReloadListener(
    private val tag: String,
    private val bannerView: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<out Any?>,
    private val reloadDelay: Long
) : AdsLoadListener {

    override fun onAdLoaded(unused: Boolean) {
        AdsLogger.log(
            "BaseBannerAds BannerAdsMob rLod showAds s:",
            tag,
            ", onReload loaded"
        )
        val parent = bannerView
        val runnableObj = reloadTask.element
        // Removing before posting leaves only one pending copy, and with a null view neither step
        // happens.
        parent?.removeCallbacks(runnableObj as Runnable?)
        parent?.postDelayed(reloadTask.element as Runnable?, reloadDelay)
    }

    override fun onAdFailedToLoad(unused: Boolean) {
        AdsLogger.log(
            "BaseBannerAds BannerAdsMob rLod showAds s:",
            tag,
            ", onReload fail"
        )
        val parent = bannerView
        val runnableObj = reloadTask.element
        parent?.removeCallbacks(runnableObj as Runnable?)
        parent?.postDelayed(reloadTask.element as Runnable?, reloadDelay)
    }
}
