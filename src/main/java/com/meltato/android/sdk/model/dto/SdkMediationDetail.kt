/*
 * Describes one ad slot's mediation entry and works out which ad network and unit id to use for
 * it. When handleEnabled is set and AdsCache.otherAdFormats is loaded, getAdsNetwork and adUnitId
 * prefer the first cached OtAdFDto that matches adsFormat, and fall back to adsName and idAds.
 * Otherwise they return the stored fields. The Parcelable methods write and read the five
 * constructor fields in one fixed order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.NotificationIconHelper

data class SdkMediationDetail(
    var adsName: String? = null,
    var idAds: String? = null,
    var priority: Int? = 0,
    var number: Int? = 0,
    val adsFormat: String = "",
) : Parcelable {
    /**
     * Room skips this field, and it is not parcelled. Once a match is found it is kept even if
     * AdsCache changes later, but a null result is searched for again on each call.
     */
    @Ignore
    private var otAdFDto: OtAdFDto? = null

    // Lazily picks the first cached entry for this ad format that names an ad network.
    private fun getOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            otAdFDto = AdsCache.otherAdFormats?.firstOrNull {
                it.adsFormat == adsFormat && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    fun getAdsNetwork(): String {
        return if (NotificationIconHelper.handleEnabled && AdsCache.otherAdFormats != null) {
            this.getOtAdFDto()?.adsNetwork ?: this.adsName ?: ""
        } else {
            this.adsName ?: ""
        }
    }

    fun adUnitId(targetAdNetwork: String): String {
        return if (NotificationIconHelper.handleEnabled && AdsCache.otherAdFormats != null) {
            // The cached unit list is used only for the network this entry resolves to. For
            // example, priority 2 picks the item with priority 2, or else the first item, and a
            // blank unitId falls back to idAds.
            if (targetAdNetwork == this.getAdsNetwork()) {
                val ad = this.getOtAdFDto()
                val firstAd: OtherAdItem? =
                    ad?.data?.firstOrNull { it.priority == this.priority } ?: ad?.data?.firstOrNull()
                firstAd?.unitId?.takeIf { it.isNotBlank() } ?: this.idAds ?: ""
            } else {
                this.idAds ?: ""
            }
        } else {
            this.idAds ?: ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        // Each nullable Int is written as a 0/1 presence flag followed by its value, and
        // createFromParcel reads them back in the same order.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number!!)
        }
        parcel.writeString(adsFormat)
    }

    companion object CREATOR : Parcelable.Creator<SdkMediationDetail> {
        override fun createFromParcel(parcel: Parcel): SdkMediationDetail {
            return SdkMediationDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SdkMediationDetail?> {
            return arrayOfNulls(size)
        }
    }
}
