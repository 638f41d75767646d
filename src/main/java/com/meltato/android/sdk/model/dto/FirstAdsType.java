package com.meltato.android.sdk.model.dto;

/** Kind of the first-open ad; "open" is the stored default. */
public enum FirstAdsType {
    OPEN_AD("open");

    private final String value;

    FirstAdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
