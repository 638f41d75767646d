/*
 * Bundles one notification's id, button text, image, title and per-language Message text.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

data class NotificationData(
    val btn_text: BtnText,
    val id: Int,
    val image: Image,
    val message: Message,
    val title: Title
)
