package com.google.sdk_bmik

/**
 * Told how one ad load request ended: [onAdsLoaded] when a new ad was loaded, [onLoadFinished]
 * when the request ended otherwise (isLoaded is true when a ready ad was already there, false on
 * failure). Callers also name it AdLoadCallback.
 */
interface AdLoadCallback2 {
    fun onAdsLoaded() {
        onLoadFinished(true)
    }

    fun onLoadFinished(isLoaded: Boolean)
}

// Other names the callers use for the two members.
fun AdLoadCallback2.onLoadSuccess() = onAdsLoaded()
fun AdLoadCallback2.onLoadResult(isLoaded: Boolean) = onLoadFinished(isLoaded)
fun AdLoadCallback2.onLoadComplete(isLoaded: Boolean) = onLoadFinished(isLoaded)
