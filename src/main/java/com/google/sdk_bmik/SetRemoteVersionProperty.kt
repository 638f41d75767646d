/*
 * Copies a non-blank remote_version string from remote config into a string preference. When an
 * app context exists, it also sets the same string as a Firebase Analytics user property.
 * runCatching turns any exception into a failed Result.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp

fun setRemoteVersionProperty(adsController: AdsController) = runCatching {
    val remoteVersion = adsController.mRemoteConfig?.getString("remote_version") ?: ""
    if (!remoteVersion.isBlank()) {
        AdsManager.setStringPref("remote_version", remoteVersion)
        MyApp.getAppContext()?.also { context ->
            FirebaseAnalytics
                .getInstance(context)
                .setUserProperty(
                    "remote_version",
                    remoteVersion,
                )
        }
    }
}
