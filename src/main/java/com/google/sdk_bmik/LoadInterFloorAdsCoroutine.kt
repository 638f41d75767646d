package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.withContext

// Reads the inter floor ads from the repository on another dispatcher, then hands them to the callback.
internal suspend fun loadInterFloorAds(controller: AdsController, onLoaded: (InterFloorAdsDto?) -> Unit) {
    var interAdsFloors: InterFloorAdsDto? = null
    controller.repository?.let {
        interAdsFloors = withContext(ne.k0_2.b, InterFloorAdsLoader(it))
    }
    // The callback always runs back on the caller's context, getting null when there is no
    // repository.
    onLoaded.invoke(interAdsFloors)
}
