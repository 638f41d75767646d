package com.meltato.android.sdk.model.dto;

/** Whether an analytics action is about loading or showing an ad; value is sent as action_ads. */
public enum ActionWithAds {
    LOAD_ADS("load_ads"),
    SHOW_ADS("show_ads");

    private final String value;

    ActionWithAds(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
