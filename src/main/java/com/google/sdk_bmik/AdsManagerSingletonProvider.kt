/*
 * Lazily creates the one shared BannerAdsLoader and returns it. The instance is read and written
 * only under BannerAdsLoader.lock, so callers racing on first use all get the same object.
 */
package com.google.sdk_bmik

object AdsManagerSingletonProvider : Function0<BannerAdsLoader> {
    override fun invoke(): BannerAdsLoader {
        synchronized(BannerAdsLoader.lock) {
            val value = BannerAdsLoader.instance
            if (value == null) {
                val created = BannerAdsLoader()
                BannerAdsLoader.instance = created
                return created
            }
            return value
        }
    }

}
