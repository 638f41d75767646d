/*
 * Holds an ad slot's name, unit id and format, and works out which ad network and unit id to use
 * at load time. When backup ads are enabled and AdsCache has a backup list, both adsNetwork and
 * adUnitId go through getOtAdFDto, which finds the first backup entry with the same format and a
 * non-blank network. Only the three constructor fields are parceled, so a copy rebuilt from a
 * Parcel has no cached entry and searches again.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker

data class BackUpAdsDto(
    val adsName: String? = "",
    val idAds: String? = "",
    val adsFormat: String? = ""
) : Parcelable {

    @Ignore
    private var otAdFDto: OtAdFDto? = null

    // Looks up (once) the backup ad config matching this format that has a network set
    private fun getOtAdFDto(): OtAdFDto? {
        // A null result, meaning no list or no match, leaves the field null, so the search runs
        // again on the next call.
        if (otAdFDto == null) {
            otAdFDto = AdsCache.listBackUpAds?.firstOrNull {
                it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    fun adUnitId(targetAdNetwork: String): String {
        // The backup unit id is used only when the caller asks for the resolved network. For
        // example, with a backup entry on network "X" with unit "u1" and idAds "a", adUnitId("X")
        // gives "u1" and adUnitId("Y") gives "a".
        return if (AdsPolicyChecker.isEnableBackUpAds && AdsCache.listBackUpAds != null && targetAdNetwork == adsNetwork
        ) {
            getOtAdFDto()?.data?.firstOrNull()?.unitId?.takeIf { it.isNotBlank() } ?: idAds ?: ""
        } else {
            idAds ?: ""
        }
    }

    val adsNetwork: String get() {
        return if (AdsPolicyChecker.isEnableBackUpAds && AdsCache.listBackUpAds != null
        ) {
            getOtAdFDto()?.adsNetwork ?: adsName ?: ""
        } else {
            adsName ?: ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adsName)
        out.writeString(idAds)
        out.writeString(adsFormat)
    }

    companion object CREATOR : Parcelable.Creator<BackUpAdsDto> {
        override fun createFromParcel(parcel: Parcel): BackUpAdsDto {
            return BackUpAdsDto(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BackUpAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
