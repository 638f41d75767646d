/*
 * Keeps process-wide flags for a "handle" state and picks a small icon for Firebase notifications.
 * setHandleEnabled, reset and enable update handleEnabled and handleActive, and handleRunnable
 * calls reset. getNotificationIcon tries the icon named in the message, then the default
 * notification icon from manifest meta-data, then the app icon. It checks each candidate with
 * isValidIcon and falls back to the launcher mipmap.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLog as AppLogger
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.google.firebase.messaging.NotificationParams
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService as AppContextHolder

object NotificationIconHelper {

    // ---- State ----
    @JvmField
    var handleEnabled = false
    var handleActive = false
    var handleClass: Class<*>? = null
    var lastTime: Long = 0L

    /**
     * Built on first access from MainHandlerProvider7. The value may be null, so callers use safe
     * calls.
     */
    val handlerLazy: Lazy<Handler?> = lazy(MainHandlerProvider7)
    /** Posted an hour after the app stops (SDKLifecycleObserver): the handling ends. */
    val handleRunnable: Runnable = Runnable { reset() }
    /**
     * 60 * 60 * 1000 = 3,600,000 ms.
     */
    val handleDelay: Long = 60 * 60 * 1000L

    /** Read by the ads DTOs; nothing in the SDK sets them yet. */
    @JvmField
    var isAppTestByFirebase = false
    @JvmField
    var isEnableBackUpAds = false

    fun setHandleEnabled(enabled: Boolean) {
        AppLogger.logValue("AppHandle : set onHandleEnable=", enabled)
        // Disabling removes any pending handleRunnable post; enabling schedules nothing here.
        if (!enabled) {
            handlerLazy.value?.removeCallbacks(handleRunnable)
        }
        handleEnabled = enabled
        // Both flags take the same value, so enabling also marks the handle active.
        handleActive = enabled
    }

    /**
     * Disabling here also removes any pending handleRunnable, including when reset runs from that
     * runnable.
     */
    fun reset() {
        setHandleEnabled(false)
        handleActive = false
    }

    /**
     * Sets only handleActive and leaves handleEnabled alone, so isHandleActive can be true while
     * handleEnabled is false.
     */
    fun enable() {
        handleActive = true
    }

    @JvmName("updateHandleClass")
    fun setHandleClass(cls: Class<*>?) {
        handleClass = cls
    }

    fun isHandleActive() = handleActive

    fun getNotificationIcon(params: NotificationParams, appContext: AppContextHolder): Int {
        val fallbackIcon = R.mipmap.ic_launcher

        // API 24 and below always get the launcher mipmap without any lookup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return fallbackIcon
        }

        try {
            val res = appContext.resources
            val pkg = appContext.packageName

            // Remote icon resource
            val remoteIconRes = params.getString("gcm.n.icon")
            if (!remoteIconRes.isNullOrBlank()) {
                // getIdentifier returns 0 when no resource has that name, so the name is tried as
                // a drawable first and then as a mipmap.
                res.getIdentifier(remoteIconRes, "drawable", pkg).let {
                    if (it != 0 && isValidIcon(res, it)) return it
                }
                res.getIdentifier(remoteIconRes, "mipmap", pkg).let {
                    if (it != 0 && isValidIcon(res, it)) return it
                }
            }

            // Meta-data icon, then application icon
            val appInfo = runCatching {
                // runCatching turns a failed lookup into a null appInfo. API 33 and above need the
                // ApplicationInfoFlags overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                } else {
                    appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                }
            }.getOrNull()

            // With Bundle.EMPTY, the meta-data read below returns its default of 0.
            val metaData = appInfo?.metaData ?: Bundle.EMPTY
            val fcmIcon = metaData.getInt(
                "com.google.firebase.messaging.default_notification_icon",
                0
            )

            val resolvedIcon = when {
                fcmIcon != 0 && isValidIcon(res, fcmIcon) -> fcmIcon
                // The app icon is taken here without a check, and the check below validates it.
                appInfo != null -> appInfo.icon
                else -> 0
            }

            val safeIcon = if (resolvedIcon != 0 && isValidIcon(res, resolvedIcon)) {
                resolvedIcon
            } else {
                fallbackIcon
            }

            return safeIcon
        } catch (e: Throwable) {
            // Any exception during resolution also gives the launcher mipmap.
            return fallbackIcon
        }
    }

    fun isValidIcon(resources: Resources, iconRes: Int): Boolean {
        return when {
            // Only API 26 loads the drawable and rejects adaptive icons or missing resources.
            // Every other level accepts any id unchecked.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> {
                try {
                    val drawable = resources.getDrawable(iconRes, null)
                    drawable !is AdaptiveIconDrawable
                } catch (e: Resources.NotFoundException) {
                    false
                }
            }
            else -> true
        }
    }
}
