/*
 * Turns a list of AdsDetail objects into a JSON string and back with Gson, so Room can keep the
 * whole list in one text column. Both directions catch any exception. A failed write yields an
 * empty string, and a failed read yields a new empty list, so neither method returns null.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AdsDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull List<AdsDetail> value) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it Gson would see only a raw List and could not build AdsDetail elements.
            Type type = new TypeToken<List<? extends AdsDetail>>() {
            }.getType();
            return gson.toJson(value, type);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final List<AdsDetail> toList(@Nullable String value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends AdsDetail>>() {
            }.getType();
            List<AdsDetail> list = gson.fromJson(value, type);
            // a null result falls back to an empty list
            Objects.requireNonNull(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
