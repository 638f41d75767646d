/*
 * Serialises a list of OtAdFDto to a JSON string with Gson and parses it back, giving Room a
 * single text column for the whole list. Exceptions never escape: a failed write stores an empty
 * string, and a failed or null read becomes a new empty list.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.OtAdFDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OpenAdDtoConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull List<OtAdFDto> value) {
        try {
            Gson gson = new Gson();
            // The TypeToken subclass carries the element type past erasure so Gson can rebuild
            // OtAdFDto objects.
            Type type = new TypeToken<List<? extends OtAdFDto>>() {
            }.getType();
            return gson.toJson(value, type);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final List<OtAdFDto> toList(@Nullable String value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends OtAdFDto>>() {
            }.getType();
            List<OtAdFDto> list = (List<OtAdFDto>) gson.fromJson(value, type);
            // a null result falls back to an empty list
            Objects.requireNonNull(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
