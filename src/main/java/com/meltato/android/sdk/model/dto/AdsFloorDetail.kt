/*
 * Describes one floor entry of an ad slot and can carry it through a Parcel. It uses the same
 * cached-override rules as AdsDetail, but matches on adsFormat instead of adsType. adsNetwork and
 * adUnitId read the first cached OtAdFDto with that format and a non-blank network, while
 * AdsPolicyChecker.handleEnabled is set and AdsCache holds a list.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker
import kotlin.text.isBlank as c2
import kotlin.collections.firstOrNull as A1
import kotlin.collections.firstOrNull

data class AdsFloorDetail(
    val idAds: String,
    val priority: Int,
    val position: String? = "",
    val adsFormat: String? = "",
    var adsName: String? = null
) :
    Parcelable {
    // Looked up once from the cached list: first entry of the same format with a non-blank network
    @Ignore
    private var otAdFDto: OtAdFDto? = null
        get() {
            // A failed lookup stays null and is retried on each access; since the field is
            // declared in the body, it is outside equals, hashCode, copy and the parcel. A null
            // adsFormat matches only cached entries whose format is also null.
            if (field == null) {
                field = AdsCache.otAdFDtoList?.firstOrNull {
                    val network = it.adsNetwork
                    it.adsFormat == adsFormat && network != null && !network.c2()
                }
            }
            return field
        }

    fun adUnitId(targetAdNetwork: String): String {
        return if (
            AdsPolicyChecker.handleEnabled &&
            AdsCache.otAdFDtoList != null &&
            targetAdNetwork == adsNetwork) {
            // Priority match first, else the first entry; a null, blank or missing unitId falls
            // back to idAds.
            otAdFDto?.data?.let {
                (it.find { it.priority == priority }
                    ?: it.A1())?.unitId?.let {
                    if (it.c2()) {
                        idAds
                    } else {
                        it
                    }
                }
            } ?: idAds
        } else {
            idAds
        }
    }

    val adsNetwork: String
        get() = if (
            AdsPolicyChecker.handleEnabled &&
            AdsCache.otAdFDtoList != null
        ) {
            // Never null: with no cached network and no adsName, the result is an empty string.
            otAdFDto?.adsNetwork ?: adsName ?: ""
        } else {
            adsName ?: ""
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable strings need no presence flag here because writeString accepts null.
        // createFromParcel must read idAds, priority, position, adsFormat and adsName in this same
        // order.
        out.writeString(idAds)
        out.writeInt(priority)
        out.writeString(position)
        out.writeString(adsFormat)
        out.writeString(adsName)
    }

    class Creator : Parcelable.Creator<AdsFloorDetail> {
        override fun createFromParcel(parcel: Parcel): AdsFloorDetail {
            return AdsFloorDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdsFloorDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsFloorDetail> = Creator()
    }
}
