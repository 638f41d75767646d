package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.controller.CoreController

class RewardAdsLoadCoroutine(private val manager: CoreController, private val activity: Activity, private val screen: String) {

    suspend operator fun invoke() {
        val adsList = ArrayList<ConfigRemoteAdDto.AdsConfig>()
        val remoteApi = manager.getRemoteApi()
        // With no remote API an empty list is still passed on, so the loader is called either way.
        if (remoteApi == null) {
            adsList.addAll(emptyList())
        } else {
            // A null fetch result is treated as an empty list.
            adsList.addAll(
                withContext(
                    Dispatchers.IO,
                    FetchAdsListCoroutine(remoteApi, null)
                ) ?: emptyList())
        }
        val rewardAdsController = manager.getRewardAdsController()
        // screen is passed twice. When the controller is null, nothing is loaded.
        rewardAdsController?.loadRewardedFromList(activity, screen, adsList, screen, null)
    }
}
