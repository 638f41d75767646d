package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.BannerAdsDto

/** Gson type of the banner config list. */
class BannerTypeToken : TypeToken<ArrayList<BannerAdsDto>>()
