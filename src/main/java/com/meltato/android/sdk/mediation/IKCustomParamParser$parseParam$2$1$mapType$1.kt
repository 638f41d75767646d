package com.meltato.android.sdk.mediation

import com.google.gson.reflect.TypeToken

/** Gson type of a custom-parameter JSON object. */
class `IKCustomParamParser$parseParam$2$1$mapType$1` : TypeToken<Map<String, Any>>()
