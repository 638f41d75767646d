package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start on its host: Robolectric creates MyApp from the manifest and launches SplashActivity; the main
 * looper runs for the given seconds (-Dseconds, 30 by default), with real time for background work as in
 * Screens.next, and each screen started on the way is launched in turn, the one left paused and stopped. Prints
 * each screen it reaches with the texts it shows. As a user, -Dtaps="A,B" taps the views that show these texts, in
 * turn, as they appear; -Dstarts=2 starts the app again after the first run, with what it saved.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Screens.createProviders();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        ActivityController<? extends Activity> shown = null;
        for (int start = 1; start <= Integer.getInteger("starts", 1); start++) {
            System.out.println("start: " + start);
            // The screen left behind is paused and stopped, as on a device.
            if (shown != null) {
                shown.pause().stop();
            }
            shown = Robolectric.buildActivity(SplashActivity.class).setup();
            Activity screen = shown.get();
            show(screen);
            long seconds = Long.getLong("seconds", 30);
            for (long ms = 0; ms < seconds * 1000; ms += 100) {
                Screens.wait100();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    shown.pause().stop();
                    shown = Screens.open(next);
                    screen = shown.get();
                    show(screen);
                } else if (!taps.isEmpty() && Screens.tap(screen.getWindow().getDecorView(), taps.get(0))) {
                    System.out.println("tap: " + taps.remove(0));
                }
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
