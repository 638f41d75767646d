package com.google.sdk_bmik;

public abstract class AdsConfigManagerProvider {

    // Lazily creates the shared loader instance
    public static AdsConfigManager getInstance() {
        // The new loader is stored back in AdsConfigManager.instance, so later calls return
        // that same object.
        AdsConfigManager instance = AdsConfigManager.instance;
        if (instance == null) {
            instance = new AdsConfigManager();
            AdsConfigManager.instance = instance;
        }
        return instance;
    }
}
