/*
 * Rebuilds SimpleRatingBar.SavedState objects from a Parcel and allocates arrays of them, as
 * Android's Parcelable unpacking requires.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SimpleRatingBar.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of length i, with every slot null until the caller fills it.
        return new SimpleRatingBar.SavedState[i];
    }
}
