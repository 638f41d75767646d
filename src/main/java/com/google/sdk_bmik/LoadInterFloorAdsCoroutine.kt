package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.withContext

// Reads the inter floor ads from the repository on another dispatcher, then hands them to the callback.
internal suspend fun loadInterFloorAds(controller: AdsController, onLoaded: (InterFloorAdsDto?) -> Unit) {
    var interAdsFloors: InterFloorAdsDto? = null
    controller.repository?.let {
        interAdsFloors = withContext(Dispatchers.IO) { readInterFloorAds(it) }
    }
    // The callback always runs back on the caller's context, getting null when there is no
    // repository.
    onLoaded.invoke(interAdsFloors)
}

// Reuses the cached inter floor ads for five minutes (as SaveInterFloorAdTask stores them), otherwise reads them
// from the DAO and caches them.
internal fun readInterFloorAds(cache: AdsRepository): InterFloorAdsDto? {
    val currentTime = System.currentTimeMillis()
    if (currentTime - cache.interFloorCache.first < 5 * 60 * 1000 && cache.interFloorCache.second != null) {
        return cache.interFloorCache.second
    }
    val floor = cache.getAllInterFloorAds().firstOrNull()
    cache.interFloorCache = Pair(currentTime, floor)
    return floor
}
