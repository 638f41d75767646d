package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * With no arguments this gives English "en", with no flag and not selected.
 */
data class LanguageModel(
    var name: String = "English",
    var code: String = "en",
    var flag: Int? = null,
    var isSelected: Boolean = false,
) {
    /**
     * The form AppLanguageslist calls: each set bit of mask (1 name, 2 code, 4 flag, 8 isSelected)
     * takes that parameter's default instead of the value passed.
     */
    constructor(name: String, code: String, flag: Int, isSelected: Boolean, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0) "English" else name,
        if (mask and 2 != 0) "en" else code,
        if (mask and 4 != 0) null else flag,
        if (mask and 8 != 0) false else isSelected,
    )
}
