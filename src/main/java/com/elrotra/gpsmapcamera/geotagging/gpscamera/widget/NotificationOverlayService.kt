/*
 * Runs as a foreground service that shows a low-importance notification which opens SplashActivity
 * when tapped, and keeps a ScreenReceiver listening for screen-on broadcasts while the service
 * lives. onCreate registers the receiver and onDestroy unregisters it. Each onStartCommand posts
 * the foreground notification again. If posting fails, the service stops itself and asks not to be
 * restarted.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity
import org.koin.core.Koin as e_2
import helpers.ScreenReceiver
import androidx.core.app.NotificationCompat.Builder as o_2
import org.koin.core.component.KoinComponent as a_2

class NotificationOverlayService : Service(), a_2 {

    /**
     * Resolves the globally started Koin container and throws IllegalStateException when Koin has
     * not been started, so any Koin lookup here needs the app to start Koin before the service
     * runs.
     */
    override fun getKoin(): e_2 {
        return org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    }

    private val notificationId = 696
    /**
     * Kept so onDestroy can unregister the same instance; null means no receiver is currently
     * registered.
     */
    private var screenReceiver: ScreenReceiver? = null
    override fun onBind(intent: Intent?): IBinder? = null
    override fun onCreate() {
        super.onCreate()
        val screenOnIntentFilter = IntentFilter()
        screenOnIntentFilter.addAction(Intent.ACTION_SCREEN_ON)
        screenReceiver = ScreenReceiver()
        // A runtime registration lives only as long as this context, so screen-on events reach the
        // receiver only while the service exists.
        registerReceiver(screenReceiver, screenOnIntentFilter)
    }

    override fun onDestroy() {
        // The null check and reset stop a second unregister, which would throw
        // IllegalArgumentException.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver)
            screenReceiver = null
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; on failure
        // START_NOT_STICKY plus stopSelf prevents a restart loop.
        try {
            startForegroundNotification()
        } catch (e: Exception) {
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    fun startForegroundNotification() {
        // Notification channels exist only from Android O, and creating one whose id already
        // exists does not add a duplicate, so repeating this on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "map_cam_overlay_service_channel",
                "Map Cam Overlay Service",
                NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
        val mainIntent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls;
        // FLAG_IMMUTABLE keeps the intent from being altered by the notification system.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            mainIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The channel id must match the one created above, or the notification has no channel on
        // Android O and later.
        val builder = o_2(this, "map_cam_overlay_service_channel").apply {
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(R.string.app_running_in_background))
            setSmallIcon(R.drawable.img_stat_map_cam_push)
            setContentIntent(pendingIntent)
        }
        // The fixed id 696 makes each repeated start replace the same notification instead of
        // adding another.
        startForeground(notificationId, builder.build())
    }
}
