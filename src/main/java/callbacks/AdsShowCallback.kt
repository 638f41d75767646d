package callbacks

/**
 * Told how showing a full-screen ad went: ready to show, shown (with the ad's priority and
 * format), failed to show (with an SDKErrorCode code) and dismissed.
 */
interface AdsShowCallback {
    fun onAdReady(priority: Int)

    fun onAdsShowed(priority: Int, adFormat: String)

    fun onAdsShowFail(errorCode: Int)

    fun onAdsDismiss()
}
