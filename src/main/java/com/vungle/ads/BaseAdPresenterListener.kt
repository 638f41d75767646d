/*
 * Relays presentation-layer events for one ad, described by a ScriptAdsTrackerBase, onto the UI
 * thread and times two metrics along the way. Each PresenterListener callback posts an
 * InterstitialLoader carrying the tracker and its own integer code, while a failure posts an
 * AnalyticsTracker with the error instead. An impression ends and logs the show-to-display metric
 * and then starts the display-to-click metric, which a later click ends and logs, so the click
 * interval only means something once an impression has come first. The companion's post methods
 * pass each event straight to the tracker's adListener and do nothing when it is null.
 */
package com.vungle.ads

import com.vungle.ads.internal.presenter.PresenterListener
import com.vungle.ads.internal.util.UiThreadExecutor

/**
 * Listener for ad event callbacks, originating from the ad presentation layer. Implementers will
 * be notified of the presentation of an ad, and also that it was opened or left the application.
 */
class BaseAdPresenterListener(
    private val scriptAdsTracker: ScriptAdsTrackerBase,
    private val placementId: String?,
) : PresenterListener {
    override fun onAdEnd(id: String) {
        UiThreadExecutor.runOnUiThread(InterstitialLoader(scriptAdsTracker, 2))
    }

    /**
     * The metric work below is done here on the calling thread, right after the post, and not
     * inside the posted runnable.
     */
    override fun onAdImpression(id: String) {
        UiThreadExecutor.runOnUiThread(InterstitialLoader(scriptAdsTracker, 3))

        val showToDisplayMetric = scriptAdsTracker.showToDisplayMetric
        showToDisplayMetric.markEnd()
        ProtoAdHandler.logMetric(
            showToDisplayMetric,
            placementId,
            scriptAdsTracker.creativeId,
            scriptAdsTracker.eventId
        )

        // Starting the click timer only after the show metric is logged makes the click interval
        // measure from the impression rather than from the show call.
        scriptAdsTracker.displayToClickMetric.markStart()
    }

    override fun onAdLeftApplication(id: String) {
        UiThreadExecutor.runOnUiThread(InterstitialLoader(scriptAdsTracker, 1))
    }

    override fun onAdRewarded(id: String) {
    }

    override fun onAdStart(id: String) {
        UiThreadExecutor.runOnUiThread(InterstitialLoader(scriptAdsTracker, 4))
    }

    override fun onAdClick(id: String) {
        UiThreadExecutor.runOnUiThread(InterstitialLoader(scriptAdsTracker, 0))

        // Ends the timer started in onAdImpression and logs it with the placement, creative id and
        // event id the tracker holds at this moment.
        val displayToClickMetric = scriptAdsTracker.displayToClickMetric
        displayToClickMetric.markEnd()
        ProtoAdHandler.logMetric(
            displayToClickMetric,
            placementId,
            scriptAdsTracker.creativeId,
            scriptAdsTracker.eventId
        )
    }

    override fun onFailure(error: VungleError) {
        UiThreadExecutor.runOnUiThread(AnalyticsTracker(scriptAdsTracker, error, 1))
    }

    /**
     * These helpers read adListener at call time, so a listener set or cleared later takes effect
     * on the next event, and a null listener drops the event.
     */
    companion object {
        // Forward events to the ad listener, if one is set
        @JvmStatic
        fun postAdClick(
            baseAdTrackerContract: ScriptAdsTrackerBase
        ) {
            notifyAdClicked(baseAdTrackerContract)
        }

        @JvmStatic
        fun postFailure(
            baseAdTrackerContract: ScriptAdsTrackerBase, vungleError: VungleError
        ) {
            notifyFailure(baseAdTrackerContract, vungleError)
        }

        @JvmStatic
        fun postAdStart(baseAdTrackerContract: ScriptAdsTrackerBase) {
            notifyAdStart(baseAdTrackerContract)
        }

        @JvmStatic
        fun postAdImpression(baseAdTrackerContract: ScriptAdsTrackerBase) {
            notifyAdImpression(baseAdTrackerContract)
        }

        @JvmStatic
        fun postAdEnd(baseAdTrackerContract: ScriptAdsTrackerBase) {
            notifyAdEnd(baseAdTrackerContract)
        }

        @JvmStatic
        fun postAdLeftApplication(baseAdTrackerContract: ScriptAdsTrackerBase) {
            notifyAdLeftApplication(baseAdTrackerContract)
        }

        private fun notifyAdClicked(baseAdTrackerContract: ScriptAdsTrackerBase) {
            baseAdTrackerContract.adListener?.onAdClicked(baseAdTrackerContract)
        }

        private fun notifyFailure(
            baseAdTrackerContract: ScriptAdsTrackerBase, vungleError: VungleError
        ) {
            baseAdTrackerContract.adListener?.onAdFailedToPlay(baseAdTrackerContract, vungleError)
        }

        private fun notifyAdLeftApplication(baseAdTrackerContract: ScriptAdsTrackerBase) {
            baseAdTrackerContract.adListener?.onAdLeftApplication(baseAdTrackerContract)
        }

        private fun notifyAdEnd(baseAdTrackerContract: ScriptAdsTrackerBase) {
            baseAdTrackerContract.adListener?.onAdEnd(baseAdTrackerContract)
        }

        private fun notifyAdImpression(baseAdTrackerContract: ScriptAdsTrackerBase) {
            baseAdTrackerContract.adListener?.onAdImpression(baseAdTrackerContract)
        }

        private fun notifyAdStart(baseAdTrackerContract: ScriptAdsTrackerBase) {
            baseAdTrackerContract.adListener?.onAdStart(baseAdTrackerContract)
        }
    }
}
