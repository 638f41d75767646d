/*
 * Gives each of the fourteen error constants a fixed integer, running 1001 through 1014 in
 * declaration order.
 */
package com.meltato.android.sdk.model.dto;

/** Error codes handed to the show and load callbacks. */
public enum SDKErrorCode {
    NOT_VALID_ADS_TO_SHOW(1001),
    SHOWING_FAIL(1002),
    USER_PREMIUM(1003),
    DISABLE_SHOW(1004),
    CONTEXT_NOT_VALID(1005),
    CONTEXT_NOT_ALIVE(1006),
    NO_SCREEN_ID_AD(1007),
    OTHER_ADS_SHOWING(1008),
    NOT_READY_CONTROLLER(1009),
    SHOW_ADS_FAST(1010),
    RUNNING_EXCEPTION(1011),
    LOAD_ADS_ERROR(1012),
    LOAD_ADS_NAME_NULL(1013),
    LOAD_ADS_NOT_VALID(1014);

    private final int code;

    SDKErrorCode(int code) {
        this.code = code;
    }

    /**
     * Callers receive this number rather than the constant: SHOWING_FAIL yields 1002,
     * LOAD_ADS_NOT_VALID 1014.
     */
    public final int getCode() {
        return code;
    }
}
