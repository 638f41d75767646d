package com.vungle.ads

import android.content.Context

/**
 * The [BannerAd] class represents a Banner Vungle Ad
 *
 * @param context The context used in the constructor
 * @param placementId The placement id
 * @param adConfig The ad configuration
 */
public class BannerAd(
    context: Context,
    placementId: String,
    adConfig: AdConfig = AdConfig()
) : BaseAd(context, placementId, adConfig) {

    /**
     * BaseAd gets its implementation from this override, so a banner is always backed by
     * BannerAdInternal.
     */
    override fun constructAdInternal(context: Context): BannerAdInternal =
        BannerAdInternal(context)
}
