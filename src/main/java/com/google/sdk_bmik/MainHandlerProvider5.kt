package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

/** Creates a [Handler] bound to the main looper. */
object MainHandlerProvider5 : () -> Handler {
    /**
     * Builds a new Handler on each call. Work posted to it runs on the UI thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
