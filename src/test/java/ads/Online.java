package ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.Screens;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.controller.CoreController;

/** The app online on wifi, with the ad config that the remote config would send; ads come from the stand-ins. */
final class Online {

    private Online() {
    }

    static void start(Map<String, Object> remoteConfig) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Screens.createProviders();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The values arrive; the SDK reads them in the background (its fetches are 30 s apart).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfig);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        CoreController.Companion.getInstance().initializeRemoteConfig(null);
        run(3000);
    }

    /** Runs the main looper and the SDK's background work for a while. */
    static void run(long millis) throws InterruptedException {
        for (long ms = 0; ms < millis; ms += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
