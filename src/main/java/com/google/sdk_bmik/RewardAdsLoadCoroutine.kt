/*
 * Builds a rewarded-ad list and hands it to the activity's reward controller for loading. The list
 * is fetched from the core repository on the IO dispatcher. A missing repository or a null result
 * becomes an empty list, and even an empty list is still passed on. Loading is skipped only when
 * the controller is null.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.controller.CoreController
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import kotlinx.coroutines.CoroutineScope

class RewardAdsLoadCoroutine(private val manager: CoreController, private val activity: Activity, private val screen: String) {

    suspend operator fun invoke() {
        val adsList = ArrayList<RewardedAdsDetails>()
        val remoteApi = manager.getRemoteApi()
        if (remoteApi == null) {
            // An empty list is still passed to the controller below.
            adsList.addAll(emptyList())
        } else {
            // A null result from the fetch is replaced with an empty list.
            adsList.addAll(
                withContext(
                    Dispatchers.IO,
                    FetchAdsListCoroutine(remoteApi, null)
                ) ?: emptyList())
        }
        val rewardAdsController = manager.getRewardAdsController(activity)
        // The screen is passed twice, once in each screen slot of the call.
        rewardAdsController?.loadRewardedFromList(activity, screen, adsList, screen, null)
    }
}

// The repository the rewarded list is read from.
private fun CoreController.getRemoteApi() = getRepository()

/** Reads the rewarded-ads list off the main thread. */
private class FetchAdsListCoroutine(private val repository: AdsRepository, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> List<RewardedAdsDetails> {
    // The scope argument is not used. The call simply returns the repository's rewarded-ads list.
    override suspend fun invoke(scope: CoroutineScope) = repository.getRewardedAds()
}
