package adlistener

/**
 * Listener for one ad request: told when the ad has loaded, when loading failed and when the
 * ad was clicked. Callers name it also as AdsLoadCallback (several packages).
 */
abstract class AdListener2 {
    abstract fun onAdsLoaded()

    abstract fun onAdsLoadFail()

    /** Does nothing unless a subclass overrides it. */
    open fun onAdClick() {
    }
}
