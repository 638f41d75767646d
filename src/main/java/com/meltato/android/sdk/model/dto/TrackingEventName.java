/*
 * Pairs each tracking event constant with the string getValue returns as its event name. Every
 * string is the constant's own name in lower case, so FLOW_START becomes flow_start.
 */
package com.meltato.android.sdk.model.dto;

/** Names of the SDK's tracking events. */
public enum TrackingEventName {
    AD_LOG_TRACK("ad_log_track"),
    AD_TRACK("ad_track"),
    START_APP_TIME("start_app_time"),
    SDK_VERSION("sdk_version"),
    PURCHASE_SDK_EVENT("purchase_sdk_event"),
    FLOW_START("flow_start"),
    FLOW_IN_APP("flow_in_app"),
    FLOW_CUSTOM_FIRST_ADS_INTER("flow_custom_first_ads_inter");

    private final String value;

    TrackingEventName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
