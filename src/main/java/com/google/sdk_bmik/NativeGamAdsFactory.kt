/*
 * Singleton function that creates a new NativeGamAds on each call.
 */
package com.google.sdk_bmik

private object NativeGamAdsFactory : () -> NativeGamAds {
    override fun invoke(): NativeGamAds {
        return NativeGamAds()
    }
}
