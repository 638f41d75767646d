package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget.notificationmodel

/**
 * Holds one button label per language. Only en is non-null, so every lookup always has a string to
 * return. The `in` property needs backticks because in is a Kotlin keyword.
 */
data class BtnText(
    val de: String?,  // German
    val en: String,   // English (default fallback)
    val es: String?,  // Spanish
    val fil: String?, // Filipino
    val fr: String?,  // French
    val hi: String?,  // Hindi
    val ja: String?,  // Japanese
    val ko: String?,  // Korean
    val pt: String?,  // Portuguese
    val af: String?,  // Afrikaans
    val ar: String?,  // Arabic
    val cs: String?,  // Czech
    val da: String?,  // Danish
    val el: String?,  // Greek
    val fa: String?,  // Persian (Farsi)
    val `in`: String?, // Indonesian
    val it: String?,  // Italian
    val ms: String?,  // Malay
    val nl: String?,  // Dutch
    val no: String?,  // Norwegian
    val ru: String?,  // Russian
    val th: String?,  // Thai
    val tr: String?,  // Turkish
    val ur: String?,  // Urdu
    val vi: String?,  // Vietnamese
    val zh: String?   // Chinese
) {
    /**
     * Returns the label for langCode, using en when that language has no text.
     */
    fun getValue(langCode: String): String {
        // Matching is exact and case-sensitive, so "DE" or "pt-BR" fall to else and return en.
        return when (langCode) {
            "af" -> af ?: en
            "ar" -> ar ?: en
            "cs" -> cs ?: en
            "da" -> da ?: en
            "de" -> de ?: en
            "el" -> el ?: en
            "es" -> es ?: en
            "fa" -> fa ?: en
            "fr" -> fr ?: en
            "hi" -> hi ?: en
            "in" -> `in` ?: en // Indonesian (using 'in' as property name)
            "it" -> it ?: en
            "ja" -> ja ?: en
            "ko" -> ko ?: en
            "ms" -> ms ?: en
            "nl" -> nl ?: en
            "no" -> no ?: en
            "pt" -> pt ?: en
            "ru" -> ru ?: en
            "th" -> th ?: en
            "tr" -> tr ?: en
            "ur" -> ur ?: en
            "vi" -> vi ?: en
            "zh" -> zh ?: en
            else  -> en // fallback
        }
    }
}
