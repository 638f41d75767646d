/*
 * Supplies the languages the app offers as a list of LanguageModel entries, reached through the
 * eagerly created INSTANCE singleton. Each getList call builds and returns a fresh list of 25
 * entries: English comes first and the rest follow in alphabetical order of their English names.
 * Every entry carries a display name with the native name in parentheses, a language code and an
 * integer value that is passed through unchanged. Because the list is rebuilt on each call, a
 * caller can modify its copy without affecting later calls.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AppLanguageslist {
    @NotNull
    public static final com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AppLanguageslist INSTANCE;

    @NotNull
    public final ArrayList<com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel> getList() {
        // A new raw ArrayList is built per call and nothing is cached, so the LanguageModel
        // objects are rebuilt every time and identity comparisons between objects from different
        // calls never match.
        ArrayList languages = new ArrayList();

        // The trailing 8 and null marker select LanguageModel's default-argument constructor. The
        // mask 8 has only bit 3 set, so the fourth argument, the false passed here, is ignored and
        // that parameter takes its declared default instead. Every entry below follows the same
        // pattern.
        languages.add(new LanguageModel("English",
                "en", 2131231412, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Afrikaans (Afrikaans)",
                "af", 2131231406, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Arabic (العربية)",
                "ar", 2131231407, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Chinese (普通话)",
                "zh", 2131231408, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Czech (Čeština)",
                "cs", 2131231409, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Danish (Dansk)",
                "da", 2131231410, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Dutch (Nederlands)",
                "nl", 2131231411, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("French (Français)",
                "fr", 2131231413, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("German (Deutsch)",
                "de", 2131231414, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Greek (Ελληνικά)",
                "el", 2131231415, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Hindi (हिन्दी)",
                "hi", 2131231416, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        // The code is "in", the older ISO 639 code for Indonesian, rather than "id".
        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Indonesian(Bahasa Indonesia)",
                "in", 2131231417, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Italian (Italiano)",
                "it", 2131231418, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Japanese (日本語)",
                "ja", 2131231419, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Korean (한국어)",
                "ko", 2131231420, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Malay (Bahasa Melayu)",
                "ms", 2131231421, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Norwegian (Norsk)",
                "no", 2131231422, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Persian (فارسی)",
                "fa", 2131231423, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Portuguese (Português)",
                "pt", 2131231424, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Russian (Русский)",
                "ru", 2131231412, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Spanish (Español)",
                "es", 2131231425, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Thai (ไทย)",
                "th", 2131231427, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Turkish (Türkçe)",
                "tr", 2131231428, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Urdu (اردو)",
                "ur", 2131231429, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        languages.add(new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LanguageModel("Vietnamese (Tiếng Việt)",
                "vi", 2131231430, false, 8, (kotlin.jvm.internal.DefaultConstructorMarker)null));

        // The declared return type is a list of LanguageModel; the raw list holds only such
        // objects, since every add above passes one.
        return languages;
    }

    /**
     * Private, so INSTANCE, created once in the static initializer when the class loads, is the
     * only instance.
     */
    private AppLanguageslist() {
    }

    static {
        com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AppLanguageslist instance = new com.elrotra.gpsmapcamera.geotagging.gpscamera.model.AppLanguageslist();
        INSTANCE = instance;
    }
}
