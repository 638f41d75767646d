package com.google.sdk_bmik

/**
 * The SDK's native-ads controller: it holds one native loader per network (AdMob, Ad Manager,
 * MAX) and hands them to the load, show and reload callbacks. Callers also name it
 * NativeAdsController (import alias).
 */
class NativeAdController {
    val admobController = AdmobNativeAds()
    val gamController = NativeGamAds()
    val maxController = BaseNativeMaxAds()

    /** Whether any network holds a loaded native ad. */
    fun isAnyAdReady(): Boolean =
        admobController.hasLoadedAd() || gamController.hasLoadedAd() || maxController.hasLoadedAd()

    companion object {
        @JvmStatic
        fun getAdmobControllerOf(controller: NativeAdController): AdmobNativeAds = controller.admobController

        @JvmStatic
        fun getGamControllerOf(controller: NativeAdController): NativeGamAds = controller.gamController

        @JvmStatic
        fun getMaxControllerOf(controller: NativeAdController): BaseNativeMaxAds = controller.maxController
    }
}
