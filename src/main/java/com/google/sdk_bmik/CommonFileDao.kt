package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.SdkMediationDto

/**
 * The SDK database's DAO; AdsDao is its Room-generated implementation. The other reads, inserts
 * and deletes run as separate pieces on AdsDao's statements and adapters.
 */
interface CommonFileDao {
    fun getAll(): FullAdsDto?

    fun getOpenAdsDetails(): OpenAdsDetails?

    fun getSdkMediation(): SdkMediationDto?
}
