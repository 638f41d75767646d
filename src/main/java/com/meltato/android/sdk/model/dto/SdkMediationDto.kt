package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mediation_dto")
data class SdkMediationDto(
    @PrimaryKey(autoGenerate = true) var idAuto: Int = 0,
    var banner: SdkMediationDetail? = null,
    var native: SdkMediationDetail? = null,
    var inter: SdkMediationDetail? = null,
    var open: SdkMediationDetail? = null,
    var reward: SdkMediationDetail? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Built by hand, but it gives the same text as the data class default, with each detail
     * printed through its own toString.
     */
    override fun toString(): String {
        return "SdkMediationDto(idAuto=" +
                this.idAuto +
                ", banner=" +
                this.banner +
                ", native=" +
                this.native +
                ", inter=" +
                this.inter +
                ", open=" +
                this.open +
                ", reward=" +
                this.reward +
                ")"
    }

    /**
     * The key comes first. Each detail is written inline instead of through writeParcelable, so no
     * class name is stored, and the reader must call SdkMediationDetail.createFromParcel directly.
     * Adding or reordering a format here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.idAuto)
        if (this.banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.banner?.writeToParcel(parcel, flags)
        }
        if (this.native == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.native?.writeToParcel(parcel, flags)
        }
        if (this.inter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.inter?.writeToParcel(parcel, flags)
        }
        if (this.open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.open?.writeToParcel(parcel, flags)
        }
        if (this.reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.reward?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SdkMediationDto> {
        override fun createFromParcel(parcel: Parcel): SdkMediationDto {
            // Kotlin evaluates these arguments left to right, so each flag is read just before the
            // detail it guards, which matches the write order.
            return SdkMediationDto(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SdkMediationDetail.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SdkMediationDto?> {
            return arrayOfNulls(size)
        }
    }
}
