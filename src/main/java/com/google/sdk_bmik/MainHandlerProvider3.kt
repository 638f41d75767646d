/*
 * Gives a new Handler on the main looper each time it is invoked.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0

object MainHandlerProvider3 : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
