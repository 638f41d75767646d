package com.meltato.android.sdk.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A rewarded ad slot per screen, stored in rewarded_ads_dto. */
@Entity(tableName = "rewarded_ads_dto")
data class RewardedAdsDetails(
    var enableAds: Boolean = false,
    var adsName: String? = null,
    var idAds: String? = null,
    @PrimaryKey
    var screenName: String = "",
    var adsType: String? = null
)
