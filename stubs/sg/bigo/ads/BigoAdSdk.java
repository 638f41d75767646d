// Stand-in for Bigo Ads' BigoAdSdk (no registry serves the Bigo SDK): initialisation completes at once, on the main thread.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private BigoAdSdk() {
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }

    public interface InitListener {
        void onInitialized();
    }
}
