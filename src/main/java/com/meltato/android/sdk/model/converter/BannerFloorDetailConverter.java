/*
 * Converts a list of AdsFloorDetail to and from a JSON string with Gson so Room can store it in a
 * single column. Any exception is caught: writing then returns an empty string and reading returns
 * a new empty ArrayList, which keeps both results non-null for Room.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BannerFloorDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull List<AdsFloorDetail> value) {
        try {
            Gson gson = new Gson();
            // Capturing List<? extends AdsFloorDetail> in a TypeToken lets Gson build
            // AdsFloorDetail elements rather than untyped maps.
            Type type = new TypeToken<List<? extends AdsFloorDetail>>() {
            }.getType();
            return gson.toJson(value, type);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final List<AdsFloorDetail> toList(@Nullable String value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends AdsFloorDetail>>() {
            }.getType();
            List<AdsFloorDetail> list = gson.fromJson(value, type);
            // a null result falls back to an empty list
            Objects.requireNonNull(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
