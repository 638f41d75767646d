/*
 * Handles an incoming intent: it parses the extras, logs a receive event, and processes the extras
 * on a background dispatcher. It then runs the default SDK handling unless that processing cleared
 * the shared flag.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.TrackingLogger as AnalyticsTracker
import android.content.Intent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveIntentTask(
    private val intent: Intent,
    private val receiver: AppContextHolder
) {
    suspend fun run() {
        // An intent without extras returns at once, with no event logged.
        val extras = intent.extras ?: return
        // A parse error becomes null data, and processing still goes ahead with the raw extras.
        val data = try {
            receiver.parse(extras)
        } catch (e: Exception) {
            null
        }
        AnalyticsTracker.trackCustomizedEvent(
            receiver,
            "ikn_f_tr",
            "act" to "receive"
        )
        // May be cleared by the background processing to skip the default handling
        val check = Ref.BooleanRef()
        check.element = true
        // withContext suspends until processing ends, so the flag read below is final.
        withContext(Dispatchers.Default) { processExtras(data, receiver, check, extras) }

        if (check.element) {
            receiver.handleIntentSdk(intent)
            AnalyticsTracker.trackCustomizedEvent(
                receiver,
                "ikn_f_tr",
                "act" to "normal"
            )
        }

    }
}
