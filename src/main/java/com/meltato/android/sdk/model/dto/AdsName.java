package com.meltato.android.sdk.model.dto;

/** Ad network a slot or loaded ad belongs to; value is the name used in configs and tracking. */
public enum AdsName {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("max"),
    ADMOB_MEDIATION("admob_mediation"),
    ADMOB_FLR("admob_flr");

    private final String value;

    AdsName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
