package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.RewardedAdsDetails

/** Gson type of the rewarded ads config list. */
class `CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1` : TypeToken<ArrayList<RewardedAdsDetails>>()
