package com.elrotra.gpsmapcamera.geotagging.gpscamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What a user does on the host: wait for the next screen, open it, find what it shows, tap what shows a text. */
public final class Screens {

    private Screens() {
    }

    /**
     * Android creates the manifest's providers as the app starts; the host leaves that to its caller. The one
     * the app declares for itself starts androidx.startup, which makes ProcessLifecycleOwner follow the screens.
     */
    public static void createProviders() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.elrotra.gpsmapcamera.geotagging.gpscamera.androidx-startup");
    }

    /** Runs the main looper until a screen is started, for at most the given app time; null if none. */
    public static Intent next(long maxMillis) {
        for (long ms = 0; ms <= maxMillis; ms += 100) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            wait100();
        }
        return null;
    }

    /** Runs the main looper for 100 ms of app time; background work (Room, IO coroutines) gets 50 ms of real time. */
    public static void wait100() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch(Intent intent) {
        return open(intent).get();
    }

    /** Launches the started screen through create, start and resume; its controller moves it on. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible view that shows the text, or the nearest clickable view around it. */
    public static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean tap(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return tap(screen.getWindow().getDecorView(), text);
    }
}
