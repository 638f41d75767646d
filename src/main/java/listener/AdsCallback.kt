package listener

import callbacks.AdsShowCallback

/**
 * An AdsShowCallback that is also told the shown ad's priority alone; every member but the
 * failure and dismissal has a default. Callers name it also as callback.AdsCallback.
 */
abstract class AdsCallback : AdsShowCallback {
    /** Does nothing unless a subclass overrides it. */
    override fun onAdReady(priority: Int) {
    }

    /** Does nothing unless a subclass overrides it. */
    open fun onAdsShowed(priority: Int) {
    }

    /** Reports the show through the one-argument form unless a subclass overrides it. */
    override fun onAdsShowed(priority: Int, adFormat: String) {
        onAdsShowed(priority)
    }
}
