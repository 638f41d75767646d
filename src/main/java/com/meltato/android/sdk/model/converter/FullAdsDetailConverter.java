/*
 * Lets Room keep an ArrayList of FullAdsDetails as one JSON text column, serialising and parsing
 * through Gson with a list type captured at runtime. Both methods trap every exception, returning
 * an empty string on write and a new empty ArrayList on read.
 */
package com.meltato.android.sdk.model.converter;

import androidx.room.TypeConverter;

import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FullAdsDetailConverter {
    @TypeConverter
    @NotNull
    public final String fromList(@NotNull ArrayList<FullAdsDetails> value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends FullAdsDetails>>() {
            }.getType();
            return gson.toJson(value, type);
        } catch (Exception e) {
            return "";
        }
    }

    @TypeConverter
    @NotNull
    public final ArrayList<FullAdsDetails> toList(@Nullable String value) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<? extends FullAdsDetails>>() {
            }.getType();
            // The TypeToken names List, so the result is cast to ArrayList. If Gson returned
            // another List type, the ClassCastException is caught and an empty list comes back.
            ArrayList<FullAdsDetails> list = (ArrayList<FullAdsDetails>) gson.fromJson(value, type);
            // a null result falls back to an empty list
            Objects.requireNonNull(list);
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
