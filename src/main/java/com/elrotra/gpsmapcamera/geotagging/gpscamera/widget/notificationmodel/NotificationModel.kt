/*
 * Holds an active flag plus separate lists of notification entries and scheduler entries.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

data class NotificationModel(
    val is_active: Boolean,
    val notification_data: List<NotificationData>,
    val notification_scheduler: List<NotificationScheduler>
)
