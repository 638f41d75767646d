/*
 * Holds open-app ad configuration as a Room row in open_ads_dto and as a Parcel. Computed
 * properties filter the item list by screenName on each access. They pick out the bidding entries,
 * the low-network bidding entries, and the single start or in-app entry. The Parcel layout is
 * idAuto, item count, the items, then three strings, and they are read back in the same order.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "open_ads_dto")
open class OpenAdsDetails(
    @PrimaryKey(autoGenerate = true)
    var idAuto: Int,
    @ColumnInfo(name = "item_ads")
    var itemAds: List<OpenAdsItemDetails>,
    @ColumnInfo(name = "first_ads_mode")
    var firstAdsMode: String = "",
    @ColumnInfo(name = "in_app_ads_mode")
    var inAppAdsMode: String = "",
    @ColumnInfo(name = "expired_date")
    var expiredDate: String = ""
) : Parcelable {

    companion object CREATOR : Creator<OpenAdsDetails> {
        override fun createFromParcel(parcel: Parcel): OpenAdsDetails {
            return OpenAdsDetails(
                idAuto = parcel.readInt(),
                itemAds = mutableListOf<OpenAdsItemDetails>().apply {
                    // The count written by writeToParcel sets how many items are read, and each
                    // item consumes its own fields from the parcel.
                    repeat(parcel.readInt()) {
                        add(OpenAdsItemDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                firstAdsMode = parcel.readString()!!,
                inAppAdsMode = parcel.readString()!!,
                expiredDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OpenAdsDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This no-arg form is used by OpenAdsDefaultDetails: an empty item list and both modes set to
     * "normal".
     */
    constructor() : this(
        idAuto = 0, itemAds = listOf(), firstAdsMode = "normal",
        inAppAdsMode = "normal", expiredDate = ""
    )

    val adsBid: List<OpenAdsItemDetails> get() {
        return itemAds.filter {
            it.screenName == "ads_bid"
        }
    }

    val adsBidInApp: List<OpenAdsItemDetails> get() {
        return itemAds.filter {
            it.screenName == "ads_bid_inapp"
        }
    }

    val adsBidLowNetwork: List<OpenAdsItemDetails> get() {
        return itemAds.filter {
            // This is the subset of adsBid limited to entries flagged targetLowNetwork.
            it.screenName == "ads_bid" && it.targetLowNetwork
        }
    }

    /**
     * find returns the first match or null, so later entries with the same screenName are ignored.
     */
    val adsID: OpenAdsItemDetails? get() {
        return itemAds.find {
            it.screenName == ScreenAds.START.value
        }
    }

    val adsInApp: OpenAdsItemDetails? get() {
        return itemAds.find {
            it.screenName == ScreenAds.IN_APP.value
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
        parcel.writeInt(itemAds.size)
        itemAds.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(firstAdsMode)
        parcel.writeString(inAppAdsMode)
        parcel.writeString(expiredDate)
    }
}
