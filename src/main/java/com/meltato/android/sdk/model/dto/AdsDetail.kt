/*
 * Describes one ad slot and can carry it through a Parcel. While AdsPolicyChecker.handleEnabled is
 * set and AdsCache holds a list, adsNetwork and adUnitId prefer values from the first cached
 * OtAdFDto whose format equals adsType. Otherwise they fall back to adsName and idAds. The Creator
 * reads fields back in exactly the order writeToParcel writes them.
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

data class AdsDetail(
    val adsName: String,
    val idAds: String,
    val adsType: String,
    val enableAds: Boolean = true,
    val priority: Int = 0,
    val adsPosition: String = "",
    val collapseSize: String? = "",
    val collapseCount: Int? = 0,
    val reloadTime: Long? = 0
) : Parcelable {
    // Looked up once from the cached list: first entry of the same format with a non-blank network
    @Ignore
    private var otAdFDto: OtAdFDto? = null
        get() {
            // A failed lookup leaves the field null, so the list is searched again on the next
            // access, while a found entry is kept even if AdsCache changes later. Because it is
            // declared in the body, the field is left out of equals, hashCode, copy and the
            // parcel.
            if (field == null) {
                field = AdsCache.otAdFDtoList?.firstOrNull {
                    val network = it.adsNetwork
                    it.adsFormat == adsType && network != null && !network.c2()
                }
            }
            return field
        }

    /**
     * targetAdNetwork is compared with the derived adsNetwork, so when a cached entry exists, its
     * network name must match, not adsName.
     */
    fun adUnitId(targetAdNetwork: String): String {
        return if (
            AdsPolicyChecker.handleEnabled &&
            AdsCache.otAdFDtoList != null &&
            targetAdNetwork == adsNetwork
        ) {
            // Picks the entry whose priority equals this slot's, else the list's first entry; a
            // null or blank unitId, or an empty list, gives idAds. Example: priority 2 with
            // entries of priorities 1 and 3 uses the priority 1 entry's unitId.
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

    val adsNetwork : String
        get() = if (
            AdsPolicyChecker.handleEnabled &&
            AdsCache.otAdFDtoList != null
        ) {
            otAdFDto?.adsNetwork ?: adsName
        } else {
            adsName
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adsName)
        out.writeString(idAds)
        out.writeString(adsType)
        out.writeInt(if (enableAds) 1 else 0)
        out.writeInt(priority)
        out.writeString(adsPosition)
        out.writeString(collapseSize)
        // Nullable numbers get a 0 or 1 presence flag before the value. A null writes only the
        // flag, which createFromParcel reads back as null without a second read.
        if (collapseCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(collapseCount)
        }
        if (reloadTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(reloadTime)
        }
    }

    class Creator : Parcelable.Creator<AdsDetail> {
        override fun createFromParcel(parcel: Parcel): AdsDetail {
            // Arguments follow the constructor order, matching writeToParcel. The non-null strings
            // are read with !!, so a parcel holding null in those positions throws.
            return AdsDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AdsDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsDetail> = Creator()
    }
}
