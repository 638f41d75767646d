package com.meltato.android.sdk.model.dto;

/** Screen key of the full-screen ads: the start flow, in-app, or a custom start. */
public enum ScreenAds {
    START("start"),
    IN_APP("in_app"),
    START_CUSTOM("start_custom");

    private final String value;

    ScreenAds(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
