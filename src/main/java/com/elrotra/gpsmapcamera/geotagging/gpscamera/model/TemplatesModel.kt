/*
 * A template background Int and a fixed selection flag, with @Keep preserving the class when
 * shrinking.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

import androidx.annotation.Keep

@Keep
data class TemplatesModel(
    val templateBg: Int,
    val isSelected: Boolean
)
