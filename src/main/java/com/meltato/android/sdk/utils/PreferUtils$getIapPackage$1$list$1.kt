package com.meltato.android.sdk.utils

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.SdkIapPackageDto

/** Gson type of the stored product list (sdk_iap_package). */
class `PreferUtils$getIapPackage$1$list$1` : TypeToken<ArrayList<SdkIapPackageDto>>()
