/*
 * Builds device and app details: a display name from the build manufacturer and model, the app's
 * own package info read with the flag API that suits the running SDK level, and word
 * capitalization for the device name. It also checks whether any activity in the tracker's shared
 * map is one of the ad activities named in OtherAdsConfig. These methods hold no state of their
 * own.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import com.google.sdk_bmik.AdLog as Logger2
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

internal object AppUtils {

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix test is case-sensitive, so manufacturer "samsung" with model "SM-G991B" gives
        // "Samsung SM-G991B", while a model that already starts with the manufacturer is returned
        // alone, capitalized.
        return if (model.startsWith(manufacturer, false)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }

    fun getPackageInfo(context: Context?): PackageInfo? {
        // On API 33 and above the long-flag overload is used; a null context yields null on both
        // paths.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.packageManager?.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(
                PackageManager.GET_ACTIVITIES.toLong()
            ))
        } else {
            context?.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        }
    }

    // Upper-cases the first letter of each whitespace-separated word.
    fun capitalizeWords(s: String): String {
        val chs = s.toCharArray()
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val sb = java.lang.StringBuilder()
        var capNext = true
        try {
            val chspH = chs.size
            for (i in 0 until chspH) {
                val c = chs[i]
                // capNext stays set across digits and punctuation, so "1abc def" becomes "1Abc
                // Def".
                if (capNext && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c))
                    capNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capNext = true
                }
                sb.append(c)
            }
        } catch (ex: java.lang.Exception) {
            // do nothing
        }
        return sb.toString()
    }

    // True when a tracked activity's class name matches one of the configured ad activity names.
    fun isAdsActivityShowing(): Boolean {
        val activities = runCatching {
            // Any exception while reading the map makes activities null, and the method then
            // returns false.
            ActivityTracker.activityList.filterValues { it != null }.values
        }.getOrNull()
        Logger2.logDebugIfEnabled("AppF containAdsActivity name=$activities")
        val adsActivity = activities?.firstOrNull { activity ->
            OtherAdsConfig.getAdsActivityNames().firstOrNull { name ->
                activity != null && activity.javaClass.name.equals(name, true)
            } != null
        }
        return adsActivity != null
    }
}
