package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails

/** Gson type of the custom default open-ad list. */
class `CoreController$getDefaultXmlCustom$2$1$1` : TypeToken<ArrayList<OpenAdsDefaultDetails>>()
