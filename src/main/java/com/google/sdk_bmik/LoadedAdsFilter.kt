package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object LoadedAdsFilter {

    /**
     * Every call creates a new main-thread Handler; none is shared.
     */
    val coreUiThread = { Handler(Looper.getMainLooper()) }
}
