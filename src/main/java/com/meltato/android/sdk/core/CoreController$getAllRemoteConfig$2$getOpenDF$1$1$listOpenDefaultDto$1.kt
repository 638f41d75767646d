package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails

/** Gson type of the default open-ad list in the remote config. */
class `CoreController$getAllRemoteConfig$2$getOpenDF$1$1$listOpenDefaultDto$1` : TypeToken<ArrayList<OpenAdsDefaultDetails>>()
