/*
 * Each call creates a new Handler bound to the main thread's looper.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerProvider2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
