/*
 * One schedule entry: a day number, an active flag and a time kept as text.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

data class NotificationScheduler(
    val day: Int,
    val is_active: Boolean,
    val time: String
)
