package com.google.sdk_bmik;

public abstract class MaxInterstitialLoaderProvider {

    // Lazily creates the shared loader instance
    public static MaxInterstitialLoader getInstance() {
        // The new loader is stored back in MaxInterstitialLoader.instance, so later calls return
        // that same object.
        MaxInterstitialLoader instance = MaxInterstitialLoader.instance;
        if (instance == null) {
            instance = new MaxInterstitialLoader();
            MaxInterstitialLoader.instance = instance;
        }
        return instance;
    }
}
