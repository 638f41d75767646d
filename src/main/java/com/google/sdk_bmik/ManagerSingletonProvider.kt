/*
 * Lazily creates one shared BannerAdsMob under its lock, so concurrent callers receive the same
 * instance.
 */
package com.google.sdk_bmik

object ManagerSingletonProvider : () -> BannerAdsMob {
    override fun invoke(): BannerAdsMob {
        return synchronized(BannerAdsMob.lock) {
            BannerAdsMob.instance ?: BannerAdsMob().also { BannerAdsMob.instance = it }
        }
    }
}
