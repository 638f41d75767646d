package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

/**
 * With no arguments this gives English "en", with no flag and not selected.
 */
data class LanguageModel(
    var name: String = "English",
    var code: String = "en",
    var flag: Int? = null,
    var isSelected: Boolean = false,
)
