/*
 * Tests what the app does outside its screens. The first test takes the service start that the
 * splash screen queued, runs that service and checks its foreground notification; it then checks
 * that a screen-on broadcast with the keyguard locked opens the card, and that after the service
 * is destroyed it opens nothing. The second hands push messages to the messaging handler and
 * counts the posted notifications. The third presets the app-open count, waits for the survey
 * dialog and checks its validation and the saved answer.
 */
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
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import java.util.function.BooleanSupplier;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.CustomFCMHandler;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.HomeScreenNew;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;

import location.history.PreferenceStore;

import org.junit.After;
import org.junit.Before;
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

    /** The app keeps one preference store for the process; each test's app reads its own preferences. */
    @Before
    public void freshPreferenceStore() {
        PreferenceStore.instance = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theRunningServiceShowsItsNotificationAndOpensTheCardWhenTheScreenTurnsOn() {
        // The splash screen's setup must have started the overlay service; building the service
        // from the intent that getNextStartedService returns gives it that same intent in
        // onStartCommand, here with flags 0 and start id 1.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(NotificationOverlayService.class.getName(), start.getComponent().getClassName());
        ServiceController<NotificationOverlayService> controller =
                Robolectric.buildService(NotificationOverlayService.class, start).create().startCommand(0, 1);
        Service service = controller.get();

        // The service must be in the foreground under notification id 696; the channel, text and
        // tap target are checked below.
        assertEquals(696, shadowOf(service).getLastForegroundNotificationId());
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("map_cam_overlay_service_channel", running.getChannelId());
        assertEquals("Map Camera is running in the background",
                running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent, and its saved intent shows that tapping the
        // notification opens the splash screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(running.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the starts queued so far, so the intent read after the broadcast is the one the
        // broadcast caused.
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
        // Takes the card through the rest of its lifecycle so it is not left open once the service
        // goes.
        shown.pause().stop().destroy();

        // Once the service is gone, the screen turning on opens nothing.
        controller.destroy();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Runs what the broadcast posted to the main looper before asserting that no activity
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aPushMessagePostsItsTitleAndText() {
        CustomFCMHandler handler = Robolectric.buildService(CustomFCMHandler.class).create().get();
        Bundle data = new Bundle();
        // These extras make a notification message; the test expects exactly one notification
        // carrying this title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New stamps");
        data.putString("gcm.n.body", "Try the new map stamp.");
        // Delivered through Firebase Messaging's own entry, as Play services hands a message on.
        handler.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New stamps", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Try the new map stamp.", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        // A data-only message posts nothing of its own.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("campaign", "spring");
        handler.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(dataOnly));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theSurveyOnTheSecondOpenRecordsTheAnswer() {
        // commit writes synchronously, so the count of 2 is stored before the home screen is built
        // and reads it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("app_open_count", 2).commit();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(HomeScreenNew.class, new Intent(app(), HomeScreenNew.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup();
        // The app-open counter is read on a background thread and answers on the main thread.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // If waitFor ran out, getLatestDialog is still null; the cast lets null through and the
        // next line reports the missing survey.
        FeatureSurveyDialog survey = (FeatureSurveyDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the survey did not show", survey);
        // The dialog's views live in its own window, not in the activity's, so taps are searched
        // from the dialog's decor view.
        android.view.View content = survey.getWindow().getDecorView();

        // Submitting with no feature picked must only show a toast, leaving the survey open for
        // the picks below.
        assertTrue(Screens.tap(content, "Submit"));
        assertEquals("Please pick at least one feature", ShadowToast.getTextOfLatestToast());

        assertTrue(Screens.tap(content, "Camera translator"));
        assertTrue(Screens.tap(content, "Geo tagging"));
        assertTrue(Screens.tap(content, "Submit"));
        // Waits for both the dismissal and the saved flag; the asserts after it then fail on
        // whichever did not happen in time.
        waitFor(() -> !survey.isShowing() && answered());
        assertFalse(survey.isShowing());
        assertTrue(answered());
    }

    /**
     * A missing key reads as false, so a survey that was never submitted counts as unanswered.
     */
    private static boolean answered() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("is_feedback_submitted", false);
    }

    /** Runs the main looper while background work goes on, until done or 5 s have passed. */
    private static void waitFor(BooleanSupplier done) {
        // done is checked before each round, so the method returns at once when it is already
        // true; 500 rounds of 10 ms sleeps bound the wait to about 5 s plus idle time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so callers need not declare
                // InterruptedException.
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs what background work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
