/*
 * Stores a single BackUpAdsDto as a Gson JSON string in one Room column and rebuilds it on read. A
 * failed serialisation gives an empty string. A read that throws or yields null gives a freshly
 * constructed BackUpAdsDto instead.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class BackupDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull BackUpAdsDto value) {
        try {
            Gson gson = new Gson();
            return (new Gson()).toJson(value);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final BackUpAdsDto toList(@Nullable String value) {
        try {
            // A plain class literal is enough here because the target type is not generic, so no
            // TypeToken is needed.
            Object result = (new Gson()).fromJson(value, BackUpAdsDto.class);
            // a null result falls back to the default dto
            Objects.requireNonNull(result);
            return (BackUpAdsDto) result;
        } catch (Exception e) {
            return new BackUpAdsDto();
        }
    }
}
