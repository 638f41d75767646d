/*
 * Stores two boolean flags in TinyDB under fixed string keys, one for the app-open ad and one for
 * the interstitial ad, each with a writer and a matching reader.
 */
package com.hm.admanagerx

import android.content.Context
import com.hm.admanagerx.utility.TinyDB

typealias setScreenAfterSplash = (show: Boolean) -> Unit

fun Context.isAppOpenAdShow(show: Boolean) {
    TinyDB.getInstance(this).putBoolean("showOpenAd", show)
}

/**
 * Reads the key that isAppOpenAdShow writes, so the two key strings must stay identical.
 */
fun Context.checkAdShow(): Boolean {
    return TinyDB.getInstance(this).getBoolean("showOpenAd")
}

fun Context.isInterAdShow(show: Boolean) {
    TinyDB.getInstance(this).putBoolean("isInterAdShow", show)
}

fun Context.checkInterAdShow(): Boolean {
    return TinyDB.getInstance(this).getBoolean("isInterAdShow")
}
