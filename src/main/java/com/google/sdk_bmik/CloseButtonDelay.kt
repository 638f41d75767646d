package com.google.sdk_bmik

import android.widget.TextView
import com.meltato.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay

/**
 * After 11 seconds, shows " (X) " on the close text and unlocks closing on [activity].
 */
class CloseButtonDelay(private val textView: TextView?, private val activity: IkmInterAdActivity) {
    suspend fun start() {
        // Closing stays locked for the full 11000 ms; cancelling the coroutine here leaves it
        // locked.
        delay(11000)
        textView?.text = " (X) "
        activity.isCloseLocked = false
    }
}
