package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * Shared, stateless callback for callers that need a loaded-ads callback but ignore the result.
 */
object NoOpLoadedAdsCallback : (BaseLoadedAdsDto?) -> Unit {
    override fun invoke(ads: BaseLoadedAdsDto?) {
        // The loaded ad is ignored
    }
}
