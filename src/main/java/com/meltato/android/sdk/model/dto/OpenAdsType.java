package com.meltato.android.sdk.model.dto;

/** Load mode read from the configs: a plain single load, all at once, or one after another. */
public enum OpenAdsType {
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially"),
    NORMAL("normal");

    private final String value;

    OpenAdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
