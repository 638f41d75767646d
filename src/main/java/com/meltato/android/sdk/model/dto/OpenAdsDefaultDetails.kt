/*
 * A Room row in open_ads_default_dto pairs a validDate with an adsName and is parcelled as just
 * those two strings, in that order. Its base is built through the no-arg OpenAdsDetails
 * constructor, and its own writeToParcel and CREATOR cover only the two strings, so the inherited
 * fields come back as those constructor defaults.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "open_ads_default_dto")
data class OpenAdsDefaultDetails(
    @ColumnInfo(name = "validDate")
    var validDate: String,
    @ColumnInfo(name = "adsName")
    var adsName: String = "",
) : OpenAdsDetails() {
    companion object CREATOR : Creator<OpenAdsDefaultDetails> {
        override fun createFromParcel(parcel: Parcel): OpenAdsDefaultDetails {
            return OpenAdsDefaultDetails(
                validDate = parcel.readString()!!,
                adsName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OpenAdsDefaultDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validDate)
        parcel.writeString(adsName)
    }
}
