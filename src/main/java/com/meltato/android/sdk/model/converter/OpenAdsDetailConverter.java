/*
 * Maps a list of OpenAdsItemDetails to a Gson JSON string for one Room column and back again. Each
 * call builds its own Gson instance and a TypeToken for the generic list type. Exceptions in
 * either direction are caught, so writes fall back to an empty string and reads to a new empty
 * list.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OpenAdsDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull List<OpenAdsItemDetails> value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends OpenAdsItemDetails>>() {
            }.getType();
            return gson.toJson(value, type);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final List<OpenAdsItemDetails> toList(@Nullable String value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends OpenAdsItemDetails>>() {
            }.getType();
            // The unchecked cast depends on the TypeToken having told Gson which element type to
            // construct.
            List<OpenAdsItemDetails> list = (List<OpenAdsItemDetails>) gson.fromJson(value, type);
            // a null result falls back to an empty list
            Objects.requireNonNull(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
