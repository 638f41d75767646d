/*
 * Stores one interstitial floor configuration as a Room row in inter_floor_dto and also carries it
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must agree field for field: idAuto,
 * then a presence flag with a count and the elements of inters, then loadMode and adsName.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inter_floor_dto")
data class InterFloorAdsDto(
    @PrimaryKey(autoGenerate = true)
    var idAuto: Int,
    @ColumnInfo(name = "inters")
    val inters: MutableList<AdsFloorDetail>?,
    @ColumnInfo(name = "loadMode")
    val loadMode: String?,
    @ColumnInfo(name = "adsName")
    val adsName: String?,
) : Parcelable {
    companion object CREATOR : Creator<InterFloorAdsDto> {
        override fun createFromParcel(parcel: Parcel): InterFloorAdsDto {
            val idAuto = parcel.readInt()
            // A leading 0 marks a null list
            val inters = if (parcel.readInt() != 0) {
                // The element count follows the flag. Each element is read by AdsFloorDetail's own
                // creator, so its layout must match AdsFloorDetail.writeToParcel.
                val size = parcel.readInt()
                mutableListOf<AdsFloorDetail>().also {
                    repeat(size) { _ ->
                        it.add(AdsFloorDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            // The strings are read after the list because writeToParcel writes them last.
            // readString may return null, which these nullable fields accept.
            return InterFloorAdsDto(
                idAuto = idAuto,
                inters = inters,
                loadMode = parcel.readString(),
                adsName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InterFloorAdsDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here defines the layout that CREATOR reads back; reordering either side
        // shifts and corrupts every later field.
        parcel.writeInt(idAuto)
        inters.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                // Flag 1 is followed by the size, so a list of two writes 1, 2, detail, detail. An
                // empty list writes 1, 0 and reads back as an empty list, not null.
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { ads ->
                    ads.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(loadMode)
        parcel.writeString(adsName)
    }
}
