/*
 * Translates an Inneractive SDK error code into an AppLovin MAX adapter error. The code's ordinal
 * is looked up in the InneractiveCodeMap switch table, and the case index found there picks one of
 * the predefined MAX errors. A new MaxAdapterError is then built from that error's code and
 * message, together with the Inneractive ordinal and constant name.
 */
package com.google.sdk_bmik;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

public final class AdapterErrorMapper {

    // Maps an Inneractive error code to a MAX adapter error; a null code maps to UNSPECIFIED.
    public static final MaxAdapterError toMaxError(AdapterErrorMapper mapper, InneractiveErrorCode errorCode) {
        // Dereferencing mapper makes a null first argument fail at once with a
        // NullPointerException; the mapper is not used for anything else.
        mapper.getClass();
        MaxErrorImpl maxAdapterError = MaxAdapterError.UNSPECIFIED;

        // The table is indexed by ordinal, so several Inneractive codes can share one case, as in
        // cases 4 to 8 all giving INTERNAL_ERROR. A null code becomes -1 and any index outside 1
        // to 20 falls to default, so both keep UNSPECIFIED.
        switch (errorCode == null ? -1
                : InneractiveCodeMap.$SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode[errorCode.ordinal()]) {
            case 1:
                maxAdapterError = MaxAdapterError.NO_FILL;
                break;
            case 2:
                maxAdapterError = MaxAdapterError.SERVER_ERROR;
                break;
            case 3:
                maxAdapterError = MaxAdapterError.BAD_REQUEST;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                maxAdapterError = MaxAdapterError.INTERNAL_ERROR;
                break;
            case 9:
                maxAdapterError = MaxAdapterError.AD_NOT_READY;
                break;
            case 10:
            case 11:
            case 12:
                maxAdapterError = MaxAdapterError.TIMEOUT;
                break;
            case 13:
                maxAdapterError = MaxAdapterError.NO_CONNECTION;
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                maxAdapterError = MaxAdapterError.NOT_INITIALIZED;
                break;
            case 18:
            case 19:
            case 20:
                maxAdapterError = MaxAdapterError.INVALID_CONFIGURATION;
                break;
            default:
                break;
        }

        // A null code has no ordinal or name to read, so zero and an empty name are passed on in
        // their place.
        int ordinal;
        String name;
        if (errorCode != null) {
            ordinal = errorCode.ordinal();
            name = errorCode.name();
        } else {
            ordinal = 0;
            name = "";
        }

        // The last two arguments carry the raw Inneractive ordinal and name, so callers can still
        // tell which Inneractive error produced a broad category such as TIMEOUT.
        return new MaxAdapterError(
            maxAdapterError.getErrorCode(),
            maxAdapterError.getErrorMessage(),
            ordinal,
            name
        );
    }
}
