package listener

/**
 * Told how showing an open ad went: shown, failed to show (with an SDKErrorCode code), timed out
 * and dismissed. Callers name it also as callback.AdsCallback2.
 */
interface AdsCallback2 {
    fun onAdsShowed(priority: Int)

    fun onAdsShowFail(errorCode: Int)

    fun onAdsShowTimeout()

    fun onAdsDismiss()
}
