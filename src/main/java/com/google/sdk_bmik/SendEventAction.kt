/*
 * Sends one tracking event by passing the parameter map and the bundle to the holder's trackEvent,
 * with null as its middle argument.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as TrackingHelper
import android.os.Bundle

class SendEventAction(
    private val trackingHelper: AppContextHolder,
    private val params: Map<String, Any>,
    private val bundle: Bundle
) {

    suspend operator fun invoke() {
        trackingHelper.trackEvent(params, null, bundle)
    }

}
