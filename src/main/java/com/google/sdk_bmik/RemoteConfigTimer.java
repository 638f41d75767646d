/*
 * Ten-second countdown that, on finish, reports false to the CoreController's data listener and
 * then clears that listener.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;

import android.os.CountDownTimer;

public final class RemoteConfigTimer extends CountDownTimer {
    public final CoreController configManager;

    public RemoteConfigTimer(CoreController configManager) {
        // The interval equals the total of 10000 ms and onTick does nothing, so only onFinish has
        // an effect.
        super(10000L, 10000L);
        this.configManager = configManager;
    }

    @Override
    public void onFinish() {
        AdLog.logDebugIfEnabled("CoreController_ RemoteConfig timer onFinish");
        kotlin.jvm.functions.Function1 listener = configManager.getOnDataGetSuccessListener();
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
        // After clearing, a second onFinish finds null and reports nothing.
        configManager.setOnDataGetSuccessListener(null);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
