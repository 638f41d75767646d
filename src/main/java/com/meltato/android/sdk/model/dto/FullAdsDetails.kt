/*
 * Display settings for ads on a screen: an on/off flag, a screen name, a display count, first and
 * next show values and a target ad name. They are parcelled by hand through the companion CREATOR.
 */
package com.meltato.android.sdk.model.dto

import android.os.Parcel
import android.os.Parcelable

data class FullAdsDetails (
    var enableAds: Boolean,
    var screenName: String?,
    var displayTimeCount: Int = 1,
    var firstTimeShow: Int,
    var nextTimeShow: Int,
    var targetAdsName: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel must read in exactly this field order. The flag is written as 1 or 0,
        // and the two nullable strings may be null.
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeString(screenName)
        parcel.writeInt(displayTimeCount)
        parcel.writeInt(firstTimeShow)
        parcel.writeInt(nextTimeShow)
        parcel.writeString(targetAdsName)
    }

    /**
     * A named companion compiles to a static field called CREATOR, which is the field Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<FullAdsDetails> {
        override fun createFromParcel(parcel: Parcel): FullAdsDetails = FullAdsDetails(
            enableAds = parcel.readInt() != 0,
            screenName = parcel.readString(),
            displayTimeCount = parcel.readInt(),
            firstTimeShow = parcel.readInt(),
            nextTimeShow = parcel.readInt(),
            targetAdsName = parcel.readString()
        )
        override fun newArray(size: Int): Array<FullAdsDetails?> = arrayOfNulls(size)
    }
}
