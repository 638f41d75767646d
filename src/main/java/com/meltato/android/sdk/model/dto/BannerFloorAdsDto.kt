package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner_floor_dto")
data class BannerFloorAdsDto(
    @PrimaryKey(autoGenerate = true)
    var idAuto: Int,
    @ColumnInfo(name = "banners")
    val banners: List<AdsFloorDetail>?,
    @ColumnInfo(name = "natives")
    val natives: List<AdsFloorDetail>?,
    @ColumnInfo(name = "bannerClps")
    val bannerClps: List<AdsFloorDetail>?,

    @ColumnInfo(name = "loadMode")
    val loadMode: String?,
    @ColumnInfo(name = "adsName")
    val adsName: String?,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id travels with the parcel, so a rebuilt copy still refers to the same row.
        out.writeInt(idAuto)

        // For example, a null list writes a single 0, an empty list writes 1 then 0, and two items
        // write 1, then 2, then both records.
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banners.size)
            banners.forEach { it.writeToParcel(out, flags) }
        }

        if (natives == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(natives.size)
            natives.forEach { it.writeToParcel(out, flags) }
        }

        if (bannerClps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bannerClps.size)
            bannerClps.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(loadMode)
        out.writeString(adsName)
    }

    companion object CREATOR : Parcelable.Creator<BannerFloorAdsDto> {
        override fun createFromParcel(parcel: Parcel): BannerFloorAdsDto {
            val idAuto = parcel.readInt()
            var banners: MutableList<AdsFloorDetail>? = null
            val bannerSizeFlag = parcel.readInt()
            // Any nonzero flag means the list is present, and the size is read only in that case.
            // A null list consumes just one int.
            if (bannerSizeFlag != 0) {
                val bannerSize = parcel.readInt()
                banners = mutableListOf()
                for (i in 0 until bannerSize) {
                    // AdsFloorDetail's creator must read exactly what its writeToParcel wrote.
                    // Otherwise the natives block, the bannerClps block and the strings after it
                    // read from the wrong offsets.
                    banners.add(AdsFloorDetail.CREATOR.createFromParcel(parcel))
                }
            }
            var natives: MutableList<AdsFloorDetail>? = null
            val nativeSizeFlag = parcel.readInt()
            if (nativeSizeFlag != 0) {
                val nativeSize = parcel.readInt()
                natives = mutableListOf()
                for (i in 0 until nativeSize) {
                    natives.add(AdsFloorDetail.CREATOR.createFromParcel(parcel))
                }
            }
            var bannerClps: MutableList<AdsFloorDetail>? = null
            val bannerClpsSizeFlag = parcel.readInt()
            if (bannerClpsSizeFlag != 0) {
                val bannerClpsSize = parcel.readInt()
                bannerClps = mutableListOf()
                for (i in 0 until bannerClpsSize) {
                    bannerClps.add(AdsFloorDetail.CREATOR.createFromParcel(parcel))
                }
            }
            // The two strings come last, matching the write that follows the three list blocks.
            val loadMode = parcel.readString()
            val adsName = parcel.readString()
            return BannerFloorAdsDto(
                idAuto,
                banners,
                natives,
                bannerClps,

                loadMode,
                adsName
            )
        }

        override fun newArray(size: Int): Array<BannerFloorAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
