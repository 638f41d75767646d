/*
 * Stores the start and in-app ad network names and unit ids for the full ad format. Instances are
 * Room rows in full_ads_dto and can also be passed through a Parcel. The four getters return the
 * stored fields unless AdsPolicyChecker.isAppTestByFirebase is true and AdsCache.otherAdFormats is
 * non-null. In that case they read the network and unit from a cached full-ad format entry,
 * falling back to the stored fields when that entry or its values are missing. writeToParcel and
 * CREATOR must use the same field order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.sdk_bmik.AdsCache
import com.google.sdk_bmik.NotificationIconHelper as AdsPolicyChecker

@Entity(tableName = "full_ads_dto")
data class FullAdsDto(
    @PrimaryKey(autoGenerate = true)
    var idAuto: Int,
    @ColumnInfo(name = "startId")
    var startId: String,
    @ColumnInfo(name = "startAdsName")
    var startAdsName: String,
    @ColumnInfo(name = "inAppId")
    var inAppId: String,
    @ColumnInfo(name = "inAppAdsName")
    var inAppAdsName: String,
    @ColumnInfo(name = "fullAdsDetails")
    var fullAdsDetails: ArrayList<FullAdsDetails>,
    @ColumnInfo(name = "customAppId")
    var customAppId: String?,
    @ColumnInfo(name = "customAppAdsName")
    var customAppAdsName: String?

) : Parcelable {

    /**
     * Room ignores this field; it memoizes the lookup, but only a found entry is kept, so a miss
     * is searched again on every call.
     */
    @Ignore
    private var otAdFDto: OtAdFDto? = null
    private fun getOtAdFDto(): OtAdFDto? {
        if (otAdFDto == null) {
            otAdFDto = AdsCache.otherAdFormats?.find { adFormatFDto ->
                adFormatFDto.adsFormat == AdsType.FULL_AD.value && !adFormatFDto.adsNetwork.isNullOrBlank()
            }
        }
        return otAdFDto
    }

    fun getStartAdsNetwork(): String? {
        return if (AdsPolicyChecker.isAppTestByFirebase && AdsCache.otherAdFormats != null) {
            // A missing entry or a null adsNetwork falls back to startAdsName.
            return getOtAdFDto()?.adsNetwork ?: startAdsName
        } else {
            startAdsName
        }
    }

    fun getStartUnitId(): String? {
        return if (AdsPolicyChecker.isAppTestByFirebase && AdsCache.otherAdFormats != null) {
            val result = getOtAdFDto()
            (result?.data?.firstOrNull {
                // Picks the entry whose trimmed unitType is "start", else the highest priority
                // (null counts as 0, and ties keep the earliest, so priorities 2, 5, 5 pick the
                // first 5), else the first entry; empty data or a null unitId gives startId.
                it.unitType?.trim() == "start"
            } ?: result?.data?.maxByOrNull {
                it.priority ?: 0
            } ?: result?.data?.firstOrNull())?.unitId ?: startId
        } else {
            startId
        }
    }

    fun getInAppAdsNetwork(): String? {
        return if (AdsPolicyChecker.isAppTestByFirebase && AdsCache.otherAdFormats != null) {
            return getOtAdFDto()?.adsNetwork ?: inAppAdsName
        } else {
            inAppAdsName
        }
    }

    fun getInAppUnitId(): String? {
        return if (AdsPolicyChecker.isAppTestByFirebase && AdsCache.otherAdFormats != null) {
            val result = getOtAdFDto()
            (result?.data?.firstOrNull {
                // Same choice as getStartUnitId, but matching "inapp" and falling back to inAppId.
                it.unitType?.trim() == "inapp"
            } ?: result?.data?.maxByOrNull {
                it.priority ?: 0
            } ?: result?.data?.firstOrNull())?.unitId ?: inAppId
        } else {
            inAppId
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullAdsDto> = object : Parcelable.Creator<FullAdsDto> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // The four required strings use !!, so a null there throws; the list is read
                    // as a count followed by that many FullAdsDetails.
                    FullAdsDto(
                        idAuto = readInt(),
                        startId = readString()!!,
                        startAdsName = readString()!!,
                        inAppId = readString()!!,
                        inAppAdsName = readString()!!,
                        fullAdsDetails = ArrayList(
                            MutableList(readInt()) { FullAdsDetails.CREATOR.createFromParcel(this) }
                        ),
                        customAppId = readString(),
                        customAppAdsName = readString()
                    )
                }

            override fun newArray(size: Int): Array<FullAdsDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order must match createFromParcel exactly; swapping any two writes misreads every
        // later field.
        writeInt(idAuto)
        writeString(startId)
        writeString(startAdsName)
        writeString(inAppId)
        writeString(inAppAdsName)
        // Writing the count before the entries tells createFromParcel how many to read.
        writeInt(fullAdsDetails.size)
        fullAdsDetails.forEach { it.writeToParcel(this, flags) }
        writeString(customAppId)
        writeString(customAppAdsName)
    }

}
