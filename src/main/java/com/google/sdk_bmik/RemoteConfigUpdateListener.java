/*
 * Reacts to live Firebase Remote Config updates. Errors are only logged. For each update, the
 * updated key names are logged, and then the controller, context and update are handed to a
 * RemoteConfigUpdateAction started through t9.a_2.W0 on the controller's scope.
 */
package com.google.sdk_bmik;

import app.controller.CoreController;

import android.content.Context;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {

    public final CoreController configManager;

    /**
     * Stored for the update action and not used directly here.
     */
    public final Context context;

    public RemoteConfigUpdateListener(CoreController coreController, Context context) {
        this.configManager = coreController;
        this.context = context;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseRemoteConfigException, "error");
        AdLog.logDebugIfEnabled("OnConfigUpdate keys: " + firebaseRemoteConfigException);
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configUpdate, "configUpdate");
        AdLog.logDebugIfEnabled("OnConfigUpdate keys: " + configUpdate.getUpdatedKeys());
        // Applies the update asynchronously in the controller's scope
        t9.a_2.W0(this.configManager.getScope(), null, 0, new RemoteConfigUpdateAction(this.configManager, this.context, configUpdate, null), 3);
    }
}
