/*
 * Builds the notification and posts it under a fixed ID, so each post replaces the earlier one
 * with that ID.
 */
package com.google.sdk_bmik

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

internal class NotificationPoster(private val manager: NotificationManager, private val builder: NotificationCompat.Builder) {
    fun post() {
        manager.notify(899896, builder.build())
    }
}
