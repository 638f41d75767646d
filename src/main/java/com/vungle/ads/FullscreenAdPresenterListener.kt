/*
 * Relays presentation-layer events for a FullscreenAd onto the UI thread, updating the ad's state
 * and timing metrics on the way. Each callback posts a FullscreenRunnable with its own integer
 * code, while a failure posts a FailureNotifier carrying the error. End, start and failure first
 * write FINISHED, PLAYING or ERROR into adInternal.adState on the calling thread, before any
 * posted work can run. An impression closes and logs the show-to-display metric and opens
 * display-to-click, which the click callback closes and logs. The companion's post methods hand
 * each event to the ad's adListener when one is set.
 */
package com.vungle.ads

import com.vungle.ads.internal.AdState
import com.vungle.ads.internal.presenter.PresenterListener
import com.vungle.ads.internal.util.UiThreadExecutor
import runnables.FailureNotifier

/**
 * Listener for ad event callbacks, originating from the ad presentation layer. Implementers will
 * be notified of the presentation of an ad, and also that it was opened or left the application.
 */
class FullscreenAdPresenterListener(
    private val fullscreenAd: FullscreenAd, private val placementId: String?
) : PresenterListener {
    override fun onAdEnd(id: String) {
        // The state is written before posting, so anything reading adState once this callback
        // returns already sees FINISHED, even if the posted runnable has not run yet.
        fullscreenAd.adInternal.adState = AdState.FINISHED
        UiThreadExecutor.runOnUiThread(
            FullscreenRunnable(
                fullscreenAd, 3
            )
        )
    }

    override fun onAdImpression(id: String) {
        UiThreadExecutor.runOnUiThread(
            FullscreenRunnable(
                fullscreenAd, 4
            )
        )

        // Metric handling runs here on the calling thread, and whatever creativeId and eventId the
        // ad holds at this moment are the ones logged.
        val showToDisplayMetric = fullscreenAd.showToDisplayMetric
        showToDisplayMetric.markEnd()
        ProtoAdHandler.logMetric(
            showToDisplayMetric,
            placementId,
            fullscreenAd.creativeId,
            fullscreenAd.eventId
        )

        // Opened only after the impression, so the click interval measures the time the ad was on
        // screen before the click.
        fullscreenAd.displayToClickMetric.markStart()
    }

    override fun onAdLeftApplication(id: String) {
        UiThreadExecutor.runOnUiThread(
            FullscreenRunnable(
                fullscreenAd, 2
            )
        )
    }

    override fun onAdRewarded(id: String) {
    }

    override fun onAdStart(id: String) {
        fullscreenAd.adInternal.adState = AdState.PLAYING
        UiThreadExecutor.runOnUiThread(
            FullscreenRunnable(
                fullscreenAd, 1
            )
        )
    }

    override fun onAdClick(id: String) {
        UiThreadExecutor.runOnUiThread(
            FullscreenRunnable(
                fullscreenAd, 0
            )
        )

        val displayToClickMetric = fullscreenAd.displayToClickMetric
        displayToClickMetric.markEnd()
        ProtoAdHandler.logMetric(
            displayToClickMetric,
            placementId,
            fullscreenAd.creativeId,
            fullscreenAd.eventId
        )
    }

    override fun onFailure(error: VungleError) {
        // ERROR is recorded before the FailureNotifier is posted, so the new state is already in
        // place by the time the posted work runs.
        fullscreenAd.adInternal.adState = AdState.ERROR
        UiThreadExecutor.runOnUiThread(
            FailureNotifier(
                17, fullscreenAd, error
            )
        )
    }

    /**
     * Each method reads adListener at call time and silently drops the event when it is null.
     */
    companion object {
        // Forward events to the ad listener, if one is set
        @JvmStatic
        fun postAdClick(fullscreenAd: FullscreenAd) {
            notifyAdClicked(fullscreenAd)
        }

        @JvmStatic
        fun postFailure(fullscreenAd: FullscreenAd, vungleError: VungleError) {
            notifyFailure(fullscreenAd, vungleError)
        }

        @JvmStatic
        fun postAdStart(fullscreenAd: FullscreenAd) {
            notifyAdStart(fullscreenAd)
        }

        @JvmStatic
        fun postAdImpression(fullscreenAd: FullscreenAd) {
            notifyAdImpression(fullscreenAd)
        }

        @JvmStatic
        fun postAdEnd(fullscreenAd: FullscreenAd) {
            notifyAdEnd(fullscreenAd)
        }

        @JvmStatic
        fun postAdLeftApplication(fullscreenAd: FullscreenAd) {
            notifyAdLeftApplication(fullscreenAd)
        }

        private fun notifyAdClicked(fullscreenAd: FullscreenAd) {
            fullscreenAd.adListener?.onAdClicked(fullscreenAd)
        }

        private fun notifyFailure(fullscreenAd: FullscreenAd, vungleError: VungleError) {
            fullscreenAd.adListener?.onAdFailedToPlay(fullscreenAd, vungleError)
        }

        private fun notifyAdLeftApplication(fullscreenAd: FullscreenAd) {
            fullscreenAd.adListener?.onAdLeftApplication(fullscreenAd)
        }

        private fun notifyAdEnd(fullscreenAd: FullscreenAd) {
            fullscreenAd.adListener?.onAdEnd(fullscreenAd)
        }

        private fun notifyAdImpression(fullscreenAd: FullscreenAd) {
            fullscreenAd.adListener?.onAdImpression(fullscreenAd)
        }

        private fun notifyAdStart(fullscreenAd: FullscreenAd) {
            fullscreenAd.adListener?.onAdStart(fullscreenAd)
        }
    }
}
