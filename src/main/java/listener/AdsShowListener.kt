package listener

/**
 * Told how showing a rewarded ad went: shown, reward earned, failed to show (with an
 * SDKErrorCode code) and dismissed.
 */
interface AdsShowListener {
    fun onAdShowed()

    fun onAdsRewarded()

    fun onAdsShowFail(errorCode: Int)

    fun onAdsDismiss()
}
