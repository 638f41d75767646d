/*
 * Loads the repository's ads list on the IO dispatcher and hands it to the reward ads controller,
 * which loads rewarded ads for the placement.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.app.Activity
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchAdsList(
    adsManager: CoreController,
    activity: Activity,
    placement: String
) {
    val adList = arrayListOf<BaseLoadedAdsDto>()
    // A null repository leaves the list empty, and the controller is still called with no entries.
    adList.addAll(
        adsManager.repository?.let { repository ->
            withContext(Dispatchers.IO) { repository.fetchAdsListCoroutine() }
        } ?: listOf()
    )
    adsManager.getRewardAdsController()?.loadRewardedFromList(activity, placement, adList, placement, null)
}
