package com.meltato.android.sdk.model.dto;

/** Ad format an impression or revenue is logged for; value is sent as ad_format. */
public enum AdsPlatformFormatName {
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    OPEN_AD("open_ad"),
    REWARDED_VIDEO("rewarded_video"),
    BANNER("banner");

    private final String value;

    AdsPlatformFormatName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
