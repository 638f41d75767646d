/*
 * Converts one SdkMediationDetail to JSON and back with Gson for storage in a Room column. A
 * failed write returns an empty string and a failed read returns null.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SdkMediationDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromDto(@NotNull SdkMediationDetail value) {
        try {
            Gson gson = new Gson();
            return gson.toJson(value);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @Nullable
    public final SdkMediationDetail toDto(@NotNull String value) {
        try {
            Gson gson = new Gson();
            // Unlike the list converters there is no null check here, so a null from Gson is
            // passed straight back to Room.
            Object result = gson.fromJson(value, SdkMediationDetail.class);
            return (SdkMediationDetail) result;
        } catch (Exception e) {
            return null;
        }
    }
}
