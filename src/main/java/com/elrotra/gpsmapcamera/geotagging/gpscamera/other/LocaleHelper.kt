package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the language the user picked on the language screen and applies it to each screen's
 * resources when it is attached.
 */
object LocaleHelper {
    private const val PREFS = "locale_helper"
    private const val KEY_LANGUAGE = "selected_language"

    /** Applies the stored language; with none stored, the device's language. */
    @JvmStatic
    fun onAttach(context: Context): Context = applyLocale(context, getLanguage(context))

    @JvmStatic
    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
            ?: Locale.getDefault().language

    /** Stores the language and updates the context's resources to it. */
    @JvmStatic
    fun setLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply()
        return applyLocale(context, language)
    }

    private fun applyLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context
    }
}
