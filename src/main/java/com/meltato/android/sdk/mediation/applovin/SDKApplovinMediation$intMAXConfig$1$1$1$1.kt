package com.meltato.android.sdk.mediation.applovin

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.IKMAXConfig

/** Gson type of the stored MAX mediation config list (max_mediation_config). */
class `SDKApplovinMediation$intMAXConfig$1$1$1$1` : TypeToken<List<IKMAXConfig>>()
