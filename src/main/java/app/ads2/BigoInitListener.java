/*
 * Bigo ads SDK initialization listener whose completion callback only calls a no-op on
 * AdNetworkInitCoroutine.
 */
package app.ads2;

import com.google.sdk_bmik.AdNetworkInitCoroutine;

import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {
    @Override
    public void onInitialized() {
        AdNetworkInitCoroutine.noOp();
    }
}
