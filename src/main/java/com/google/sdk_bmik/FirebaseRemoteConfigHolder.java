/*
 * Creates the shared RemoteConfigStore on first request and returns that same instance on later
 * calls.
 */
package com.google.sdk_bmik;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseRemoteConfigHolder {
    /**
     * Synchronized so concurrent first calls create one store. Preferences are opened only when
     * the store is new and a context is given, so a later call with a context returns an existing
     * store without opening them.
     */
    public final synchronized RemoteConfigStore getInstance(Context context) {
        RemoteConfigStore existing = RemoteConfigStore.instance;
        if (existing != null) {
            return existing;
        }
        RemoteConfigStore.instance = new RemoteConfigStore();
        if (context != null) {
            RemoteConfigStore.initPreferences(context);
        }
        RemoteConfigStore instance = RemoteConfigStore.instance;
        if (instance != null) {
            return instance;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }

    /**
     * Opens no preferences, so until initPreferences runs, boolean and long reads return their
     * defaults and string reads return an empty string.
     */
    public static RemoteConfigStore getInstanceWithoutContext() {
        RemoteConfigStore instance = RemoteConfigStore.instance;
        if (instance != null) {
            return instance;
        }
        RemoteConfigStore temp = new RemoteConfigStore();
        RemoteConfigStore.instance = temp;
        return temp;
    }
}
