package com.meltato.android.sdk.model.dto;

/** Ad platform an impression or revenue is logged for; value is sent as ad_platform. */
public enum AdsPlatformName {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("applovin");

    private final String value;

    AdsPlatformName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
