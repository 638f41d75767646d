/*
 * Registered with ConnectivityManager to receive connectivity events. On availability it also asks
 * the CoreController instance to check for a remote config update, passing this context and
 * 300000L. Loss does not trigger that check.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.controller.CoreController;

/**
 * Mirrors system network changes into CoreController2 by setting isOnline and relaying each
 * event to every callback in eventList.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;

    public NetworkChangeCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);

        // Set before relaying, so every callback in eventList already sees the new online state.
        CoreController2.isOnline = true;

        for (ConnectivityManager.NetworkCallback networkCallback : CoreController2.eventList) {
            networkCallback.onAvailable(network);
        }

        // Runs after all relayed callbacks have returned.
        CoreController.Companion.getInstance().checkUpdateRemoteConfig(this.context, 300000L);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);

        // Cleared before relaying, so the callbacks already see the offline state.
        CoreController2.isOnline = false;

        for (ConnectivityManager.NetworkCallback networkCallback : CoreController2.eventList) {
            networkCallback.onLost(network);
        }
    }
}
