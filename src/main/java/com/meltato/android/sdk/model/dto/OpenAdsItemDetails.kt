package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.NotificationIconHelper

data class OpenAdsItemDetails(
    var enableAds: Boolean = false,
    var adsName: String = "",
    var idAds: String = "",
    var screenName: String = "",
    var priority: Int = 0,
    var targetLowNetwork: Boolean = false
) : Parcelable {

    /**
     * Kept out of Room and the parcel, so each instance resolves it again; a null lookup is
     * retried on every call.
     */
    @Ignore
    private var otAdFDto: OtAdFDto? = null
    private fun getLocalOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            otAdFDto = AdsCache.otherAds?.firstOrNull {
                it.adsFormat == AdsType.OPEN_AD.value && !it.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    // Uses the remote unit id matching this priority, otherwise falls back to idAds.
    fun adUnitId(targetAdNetwork: String): String {
        // Remote ids apply only when the caller's network equals the resolved open-ad network.
        if (NotificationIconHelper.handleEnabled && AdsCache.otherAds != null && targetAdNetwork == adsNetwork) {
            val otherAdItems = getLocalOtAdFDto()?.data
            var otherAdItem = otherAdItems?.firstOrNull { it.priority == priority }
            // If no item matches this priority, the first remote item is used instead.
            if (null == otherAdItem) {
                otherAdItem = otherAdItems?.firstOrNull()
            }
            if (null != otherAdItem && !otherAdItem.unitId.isNullOrBlank()) {
                return otherAdItem.unitId.orEmpty()
            }
        }
        return idAds
    }

    val adsNetwork: String get() {
        if (NotificationIconHelper.handleEnabled && AdsCache.otherAds != null) {
            return getLocalOtAdFDto()?.adsNetwork ?: adsName
        }
        return adsName
    }

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeString(adsName)
        parcel.writeString(idAds)
        parcel.writeString(screenName)
        parcel.writeInt(priority)
        parcel.writeInt(if (targetLowNetwork) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAdsItemDetails> {
        override fun createFromParcel(parcel: Parcel): OpenAdsItemDetails {
            // The !! reads hold because writeToParcel writes only non-null strings.
            return OpenAdsItemDetails(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OpenAdsItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
