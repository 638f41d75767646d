package com.meltato.android.sdk.model.dto;

/** Ad format; value is the form stored as the first-ads type ("open" by default) and sent as adFormat. */
public enum AdsType {
    NATIVE_AD("native"),
    BANNER_AD("banner"),
    NATIVE_BANNER_AD("native_banner"),
    OPEN_AD("open"),
    FULL_AD("full"),
    REWARD_AD("reward"),
    REWARD_INTERSTITIAL_AD("reward_interstitial");

    private final String value;

    AdsType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
