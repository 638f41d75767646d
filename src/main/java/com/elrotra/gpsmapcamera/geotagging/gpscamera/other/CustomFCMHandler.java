/*
 * Firebase messaging service built on BaseIkFirebaseMessagingService, with SplashActivity named as
 * its splash class. Each incoming message first goes to the base class. Only when the message
 * carries a notification payload does this class build a NotificationCompat notification itself:
 * the channel, icon, color and alerting settings come from objects reached through md.a_2.b, and
 * the title, body and large icon come from a NotificationContent filled by NotifyLambda. The
 * result is posted through the NotificationManager held at md.a_2.b.a.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.KotlinNullPointerException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CustomFCMHandler extends BaseIkFirebaseMessagingService {
    @NotNull
    @Override
    public final Class<?> splashActivityClass() {
        // Logs under the tag "TESTING", as the other overrides do, on every call.
        Log.i("TESTING", "splashActivityClass");
        return SplashActivity.class;
    }

    @Override
    public final void handleIntentSdk(@NotNull Intent intent) {
        super.handleIntentSdk(intent);
        Log.i("TESTING", "handleIntentSdk: " + intent.getExtras());
    }

    @Override
    public final void onMessageReceived(@NotNull final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("TESTING", "onMessageReceived: " + remoteMessage.getNotification());
        // Data-only messages, which have no notification payload, get no notification from this
        // method.
        if (remoteMessage.getNotification() != null) {

            //Build Notify
            md.a_2 notify = new md.a_2(this);
            List<String> people = new ArrayList<>();
            nd.a_2 config = md.a_2.b;
            nd.b_2 alerting = config.d;
            nd.d header = config.b;
            int icon = header.a;

            //Content
            NotifyLambda contentInit = new NotifyLambda(remoteMessage);
            notifications.NotificationContent content = new notifications.NotificationContent();
            contentInit.invoke(content);

            // The channel id comes from alerting.b; the notification dismisses itself when tapped
            // and carries no content or delete intent.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(notify.a, alerting.b)
                    .extend(new od.a_2())
                    .setColor(header.b)
                    .setSmallIcon(icon)
                    .setSubText(header.c)
                    .setShowWhen(header.d)
                    .setAutoCancel(true)
                    .setContentIntent(null)
                    .setDeleteIntent(null)
                    .setCategory(null)
                    .setGroup(null)
                    .setLocalOnly(false)
                    .setOngoing(false)
                    .setTimeoutAfter(0L);
            if (people.isEmpty()) {
                people = null;
            }
            if (people != null) {
                for (String person : people) {
                    builder.addPerson(person);
                }
            }
            builder.setContentTitle(content.title).setContentText(content.body);
            builder.setLargeIcon(content.largeIcon);

            //Alerting
            builder.setVisibility(alerting.a);
            int lightColor = alerting.f;
            if (lightColor != 0) {
                // Lights are set only for a non-zero color, blinking 500 ms on and 2000 ms off.
                builder.setLights(lightColor, 500, 2000);
            }
            int priority = alerting.e;
            builder.setPriority(priority);
            // Vibration and sound are applied only at priority 0 or higher, so low and minimum
            // priority notifications stay silent; an empty vibration pattern is skipped rather
            // than passed on as an empty array.
            if (priority >= 0) {
                List vibrationPattern = alerting.g;
                if (vibrationPattern.isEmpty()) {
                    vibrationPattern = null;
                }
                if (vibrationPattern != null) {
                    builder.setVibrate(CollectionsKt.toLongArray(vibrationPattern));
                }
                builder.setSound(alerting.h);
            }

            // Style
            builder.setStyle(null);

            NotificationManager manager = md.a_2.b.a;
            // A missing NotificationManager ends the method with an exception before anything is
            // posted.
            if (manager == null) {
                throw new KotlinNullPointerException();
            }
            Bundle extras = builder.getExtras();
            Bundle extensions = extras.getBundle("io.karn.notify.EXTENSIONS");
            CharSequence stackKey = (extensions == null ? new Bundle() : extensions).getCharSequence("stack_key", null);
            // The generator is seeded with the current time, so two messages handled in the same
            // millisecond get the same id and the second replaces the first.
            int randomId = new Random(System.currentTimeMillis()).nextInt();
            // Stacked notifications are tagged with their stack key, others get a random id
            if (stackKey != null) {
                // Tag and id both come from the stack key, so a later notification with the same
                // key replaces the earlier one.
                manager.notify(stackKey.toString(), stackKey.hashCode(), builder.build());
            } else {
                manager.notify(randomId, builder.build());
            }
        }
    }
}
