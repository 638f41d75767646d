/*
 * Exposes the AdmobNativeAds constructor as a factory that builds a new instance on each call.
 */
package com.google.sdk_bmik

object TnProvider {
    val instance: (() -> AdmobNativeAds) = ::AdmobNativeAds
}
