package com.meltato.android.sdk.model.dto;

/** Ad kind an analytics action is reported for; value is sent as action_name. */
public enum ActionAdsName {
    OPEN("open"),
    FULL("full"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    BANNER("banner"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial");

    private final String value;

    ActionAdsName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
