package com.google.sdk_bmik

internal class AdsManagerProvider(
    private val controller: InterAdsController
) : () -> LoadedAdsQueue {

    // Lazily creates the shared queue on first use
    override fun invoke() = synchronized(LoadedAdsQueue.helper) {
        // The check and the assignment share one lock, so concurrent first calls cannot create two
        // queues.
        LoadedAdsQueue.instance ?: return@synchronized LoadedAdsQueue(controller.listener).also {
            LoadedAdsQueue.instance = it
        }
    }
}
