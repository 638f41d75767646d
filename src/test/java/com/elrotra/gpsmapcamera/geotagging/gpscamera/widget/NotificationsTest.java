package com.elrotra.gpsmapcamera.geotagging.gpscamera.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.CustomFCMHandler;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.survey.FeatureSurveyDialog;

/**
 * What the app does outside its screens: the running notification and the card on screen-on, a push message, and
 * the feature survey on the second app open.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** MyApp starts Koin once per process; each test's app is a new start. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theRunningServiceShowsItsNotificationAndOpensTheCardWhenTheScreenTurnsOn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(NotificationOverlayService.class.getName(), start.getComponent().getClassName());
        ServiceController<NotificationOverlayService> controller =
                Robolectric.buildService(NotificationOverlayService.class, start).create().startCommand(0, 1);
        Service service = controller.get();

        assertEquals(696, shadowOf(service).getLastForegroundNotificationId());
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("map_cam_overlay_service_channel", running.getChannelId());
        assertEquals("Map Camera is running in the background",
                running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(running.contentIntent).getSavedIntent().getComponent().getClassName());

        shadowOf(app()).clearNextStartedActivities();
        // The phone wakes up locked; the card shows over the lock screen.
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Intent card = Screens.next(100);
        assertEquals(WidgetActivity.class.getName(), card.getComponent().getClassName());
        ActivityController<WidgetActivity> shown = Robolectric.buildActivity(WidgetActivity.class, card).setup();
        assertTrue(Screens.tap(shown.get(), "Open Map Camera"));
        assertEquals(SplashActivity.class.getName(), Screens.next(0).getComponent().getClassName());
        assertTrue(shown.get().isFinishing());
        shown.pause().stop().destroy();

        // Once the service is gone, the screen turning on opens nothing.
        controller.destroy();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPushMessagePostsItsTitleAndText() {
        CustomFCMHandler handler = Robolectric.buildService(CustomFCMHandler.class).create().get();
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New stamps");
        data.putString("gcm.n.body", "Try the new map stamp.");
        handler.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New stamps", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Try the new map stamp.", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        // A data-only message posts nothing of its own.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("campaign", "spring");
        handler.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theSurveyOnTheSecondOpenRecordsTheAnswer() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("app_open_count", 2).commit();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(HomeScreenNew.class, new Intent(app(), HomeScreenNew.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup();
        FeatureSurveyDialog survey = null;
        for (int i = 0; i < 500 && survey == null; i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            survey = (FeatureSurveyDialog) ShadowDialog.getLatestDialog();
        }
        assertNotNull("the survey did not show", survey);
        android.view.View content = survey.getWindow().getDecorView();

        assertTrue(Screens.tap(content, "Submit"));
        assertEquals("Please pick at least one feature", ShadowToast.getTextOfLatestToast());

        assertTrue(Screens.tap(content, "Camera translator"));
        assertTrue(Screens.tap(content, "Geo tagging"));
        assertTrue(Screens.tap(content, "Submit"));
        for (int i = 0; i < 500 && survey.isShowing(); i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(survey.isShowing());
        boolean saved = false;
        for (int i = 0; i < 500 && !saved; i++) {
            SystemClock.sleep(10);
            saved = PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("is_feedback_submitted", false);
        }
        assertTrue(saved);
    }
}
