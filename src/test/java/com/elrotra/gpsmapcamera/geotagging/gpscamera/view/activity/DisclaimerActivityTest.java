package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The permission screen: a switch per permission asks for it and shows the answer; then on to the paywall or the camera. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    static final String AUDIO = "android.permission.RECORD_AUDIO";

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Activity disclaimer() {
        return Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
    }

    private static boolean on(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    /** The next screen started for a result, past the system's permission dialogs. */
    private static Intent nextForResult(Activity screen) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(screen).getNextStartedActivityForResult();
        } while (next != null && next.intent.getComponent() == null);
        return next == null ? null : next.intent;
    }

    private static void tapAndAnswer(Activity screen, String label, String permission, boolean allow) {
        // A switch has no click listener of its own: the tap toggles it and reports unhandled.
        Screens.tap(screen, label);
        assertArrayEquals(new String[] {permission}, PermissionDialog.asked(screen));
        PermissionDialog.answer(screen, allow);
    }

    @Test
    public void eachSwitchAsksForItsPermissionAndAllHeldGoesOnToThePaywallOnceThenTheCamera() {
        // Location was allowed before: its switch starts on, the others off.
        PermissionDialog.granted(HomeScreenTest.LOCATION);
        Activity screen = disclaimer();
        assertTrue(on(screen, R.id.switchThree));
        assertFalse(on(screen, R.id.switchOne) || on(screen, R.id.switchTwo) || on(screen, R.id.switchFour));

        tapAndAnswer(screen, "Microphone (video sound)", AUDIO, false);
        assertFalse(on(screen, R.id.switchOne));
        tapAndAnswer(screen, "Camera", HomeScreenTest.CAMERA, true);
        assertTrue(on(screen, R.id.switchTwo));
        tapAndAnswer(screen, "Photos and media", HomeScreenTest.PHOTOS, true);
        assertTrue(on(screen, R.id.switchFour));
        assertNull(Screens.next(0));

        // With the last one allowed, the screen continues by itself: the paywall, once.
        tapAndAnswer(screen, "Microphone (video sound)", AUDIO, true);
        Intent paywall = nextForResult(screen);
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        assertFalse(paywall.getBooleanExtra("isFromHomeSreen", true));

        // Whatever the paywall answers, the camera follows, alone in its task.
        shadowOf(screen).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        Intent camera = Screens.next(0);
        assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue((camera.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The paywall shows once. Continue stays disabled: with all held, a switch turned on again goes on, now
        // straight to the camera.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the first visit started
        }
        Activity again = disclaimer();
        assertFalse(again.findViewById(R.id.buttonAction).isEnabled());
        Screens.tap(again, "Camera");
        assertNull(Screens.next(0));
        Screens.tap(again, "Camera");
        assertEquals(MainActivity.class.getName(), Screens.next(0).getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Activity screen = disclaimer();
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        // After two seconds a back press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
