package com.google.sdk_bmik

/** Fires the data-init-success callback, if one was registered. */
internal fun notifyInitSuccess(host: AdsController) {
    // Does nothing when no listener or no action was registered.
    host.getOnDataInitSuccessListener()?.action?.invoke()
}
