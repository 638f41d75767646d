/*
 * Stores one string per language code, with English required and the rest optional, and picks the
 * string for a requested code, using English whenever that language has no value.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

/**
 * The en field is the only non-null one, which lets it serve as the fallback for every lookup.
 */
data class Image(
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
    /**
     * Codes are matched exactly, so "EN" or "en-US" reach the else branch; getValue("de") with de
     * = null returns en, so the result is never null.
     */
    fun getValue(langCode: String): String {
        return when(langCode) {
            "en" -> en
            "de" -> de ?: en
            "es" -> es ?: en
            "fr" -> fr ?: en
            "hi" -> hi ?: en
            "ja" -> ja ?: en
            "ko" -> ko ?: en
            "pt" -> pt ?: en
            "af" -> af ?: en
            "ar" -> ar ?: en
            "cs" -> cs ?: en
            "da" -> da ?: en
            "el" -> el ?: en
            "fa" -> fa ?: en
            "in" -> `in` ?: en
            "it" -> it ?: en
            "ms" -> ms ?: en
            "nl" -> nl ?: en
            "no" -> no ?: en
            "ru" -> ru ?: en
            "th" -> th ?: en
            "tr" -> tr ?: en
            "ur" -> ur ?: en
            "vi" -> vi ?: en
            "zh" -> zh ?: en
            else -> en
        }
    }
}
