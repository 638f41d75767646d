package com.meltato.android.sdk.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The "other ads" config: a backup ad per format plus the lists of other ad formats, stored in
 * other_ads_dto and read back by OtherAdsQueryCoroutine.
 */
@Entity(tableName = "other_ads_dto")
data class OtherAdsDto(
    @PrimaryKey(autoGenerate = true)
    var idAuto: Int = 0,
    var otherFull: BackUpAdsDto? = null,
    var otherBanner: BackUpAdsDto? = null,
    var otherNative: BackUpAdsDto? = null,
    var otherNativeBanner: BackUpAdsDto? = null,
    var otherOpen: BackUpAdsDto? = null,
    var otherReward: BackUpAdsDto? = null,
    var otherAd: List<OtAdFDto>? = null,
    var otherDfAd: List<OtAdFDto>? = null
)
