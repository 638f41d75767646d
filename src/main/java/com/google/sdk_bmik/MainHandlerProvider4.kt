/*
 * Returns a new Handler bound to the main looper on every call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerProvider4 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
