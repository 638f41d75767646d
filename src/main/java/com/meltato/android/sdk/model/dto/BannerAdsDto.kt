/*
 * Room entity keyed by screenName that stores a screen's banner setup and can also be passed
 * through a Parcel. writeToParcel and createFromParcel use one fixed order: screenName, then type,
 * then a count followed by each AdsDetail, then the two mode strings, then the collapse flag. Both
 * methods must keep that order, because a Parcel has no field names and a change on one side alone
 * shifts every later read.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner_ads_dto")
data class BannerAdsDto(
    @PrimaryKey
    @ColumnInfo(name = "screenName")
    val screenName: String,
    @ColumnInfo(name = "bannerAdsType")
    var bannerAdsType: String?,
    @ColumnInfo(name = "adsDetails")
    val adsDetails: List<AdsDetail>,

    @ColumnInfo(name = "loadCustomMode")
    val loadCustomMode: String?,
    @ColumnInfo(name = "loadCustomInAppMode")
    val loadCustomInAppMode: String?,
    @ColumnInfo(name = "isCollapseBanner")
    val isCollapseBanner: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the detail list is printed, so two instances that differ in screen or modes show the
     * same text.
     */
    override fun toString(): String {
        return "name:$adsDetails"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenName)
        out.writeString(bannerAdsType)
        // The count is written before the items so the reader knows how many AdsDetail records
        // follow. An empty list writes just 0.
        out.writeInt(adsDetails.size)
        adsDetails.forEach { it.writeToParcel(out, flags) }
        out.writeString(loadCustomMode)
        out.writeString(loadCustomInAppMode)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isCollapseBanner) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BannerAdsDto> {
        override fun createFromParcel(parcel: Parcel): BannerAdsDto {
            // screenName is non-null, so writeToParcel always writes a string here. The !! throws
            // only on a parcel that was not produced by that method.
            val screenName = parcel.readString()!!
            val bannerAdsType = parcel.readString()
            val size = parcel.readInt()
            val adsDetails = mutableListOf<AdsDetail>()
            for (i in 0 until size) {
                // Each AdsDetail reads its own fields from the parcel in sequence. This loop must
                // stay between the type string and the mode strings.
                adsDetails.add(AdsDetail.CREATOR.createFromParcel(parcel))
            }
            val loadCustomMode = parcel.readString()
            val loadCustomInAppMode = parcel.readString()
            val isCollapseBanner = parcel.readInt() != 0
            return BannerAdsDto(
                screenName,
                bannerAdsType,
                adsDetails,
                loadCustomMode,
                loadCustomInAppMode,
                isCollapseBanner
            )
        }

        override fun newArray(size: Int): Array<BannerAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
