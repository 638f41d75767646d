package com.google.sdk_bmik

// Reports the load failure code to the callback.
fun delayedCallCoroutine(adsStateCallback: AdsStateCallback, error: Int) {
    // The error code is forwarded unchanged, and nothing is awaited here.
    adsStateCallback.onLoadFailCode(error)
}
