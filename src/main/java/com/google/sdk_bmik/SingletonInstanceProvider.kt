package com.google.sdk_bmik

/**
 * Returns the shared BannerAdsMax, creating it on first use.
 */
object SingletonInstanceProvider : () -> BannerAdsMax {
    override fun invoke(): BannerAdsMax {
        // Reuses BannerAdsMax.instance; the first call stores the new object for later calls.
        return BannerAdsMax.instance ?: BannerAdsMax().also { BannerAdsMax.instance = it }
    }
}
