/*
 * Holds one notification title in many languages and returns the text for a language code, falling
 * back to English whenever that language has no text.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

/**
 * Only en is non-null, so it is the one text every lookup can fall back to.
 */
data class Title(
    val de: String?,
    val en: String,
    val es: String?,
    val fil : String?,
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

    fun getValue(langCode: String): String {
        // Codes are matched exactly and case-sensitively, so "pt-BR" or "EN" match no branch and
        // get en.
        val value = when (langCode) {
            "af" -> af
            "ar" -> ar
            "cs" -> cs
            "da" -> da
            "de" -> de
            "el" -> el
            "en" -> en
            "es" -> es
            "fa" -> fa
            "fr" -> fr
            "hi" -> hi
            "in" -> `in`
            "it" -> it
            "ja" -> ja
            "ko" -> ko
            "ms" -> ms
            "nl" -> nl
            "no" -> no
            "pt" -> pt
            "ru" -> ru
            "th" -> th
            "tr" -> tr
            "ur" -> ur
            "vi" -> vi
            "zh" -> zh
            else -> en
        }
        // A matched language whose text is null, such as "de" when de is null, also yields en.
        return value ?:en
    }

}
