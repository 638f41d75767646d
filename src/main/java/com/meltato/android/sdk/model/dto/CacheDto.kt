/*
 * Keeps a cache setting, a forced-update flag and a cache time, and writes it to and reads it from
 * a Parcel by hand.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class CacheDto(
    val forgeUpdate: Boolean = false,
    val cacheTime: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an Int, 1 or 0. createFromParcel reads in this same order, so
        // the two must change together.
        parcel.writeInt(if (forgeUpdate) 1 else 0)
        parcel.writeLong(cacheTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheDto> = object : Parcelable.Creator<CacheDto> {
            override fun createFromParcel(parcel: Parcel): CacheDto = CacheDto(
                forgeUpdate = parcel.readInt() != 0,
                cacheTime = parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<CacheDto>(size)
        }
    }
}
