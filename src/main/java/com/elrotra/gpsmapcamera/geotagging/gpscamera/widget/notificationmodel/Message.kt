package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

// Main data class to hold the message objects
data class Message(
    val de: String?,
    val en: String,
    val es: String?,
    val fil: String?,
    val fr: String?,
    val hi: String?,
    val ja: String?,
    val ko: String?,
    val pt: String?,
    val af: String?,
    val ar: String?,
    val cs: String?,
    val da: String?,
    val el: String?,
    val fa: String?,
    val `in`: String?,
    val it: String?,
    val ms: String?,
    val nl: String?,
    val no: String?,
    val ru: String?,
    val th: String?,
    val tr: String?,
    val ur: String?,
    val vi: String?,
    val zh: String?
) {
    // Helper function to get the value based on the language code
    fun getValue(langCode: String): String {
        // Codes must match exactly, case included, so tags such as "pt-BR" or "EN" fall through to
        // English. The `in` field is backtick-quoted because in is a Kotlin keyword.
        val value = when (langCode) {
            "de" -> de
            "en" -> en
            "es" -> es
            "fr" -> fr
            "hi" -> hi
            "ja" -> ja
            "ko" -> ko
            "pt" -> pt
            "af" -> af
            "ar" -> ar
            "cs" -> cs
            "da" -> da
            "el" -> el
            "fa" -> fa
            "in" -> `in`
            "it" -> it
            "ms" -> ms
            "nl" -> nl
            "no" -> no
            "ru" -> ru
            "th" -> th
            "tr" -> tr
            "ur" -> ur
            "vi" -> vi
            "zh" -> zh
            else -> en // Default to English if the language code doesn't match
        }
        // en is non-null, so the result is never null, even when a translation is missing.
        return value ?: en // Fallback to English if the value is null
    }
}
