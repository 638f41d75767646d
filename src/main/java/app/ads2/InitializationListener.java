/*
 * Receives the Google Mobile Ads initialization-complete callback and passes the
 * InitializationStatus on to CoreController2.onAdsInitialized, with no handling of its own.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.sdk_bmik.CoreController2;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        CoreController2.onAdsInitialized(status);
    }
}
