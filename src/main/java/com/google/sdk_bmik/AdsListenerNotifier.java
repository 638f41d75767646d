package com.google.sdk_bmik;

abstract public class AdsListenerNotifier {

    /**
     * Notifies listener of ad loaded.
     */
    public static void notifyLoaded(AdLoadListener listener) {
        // Always passes false. The listener must not be null.
        listener.onAdLoaded(false);
    }

    /**
     * Notifies listener of ad load failure.
     */
    public static void notifyLoadFail(AdLoadListener listener) {
        listener.onAdFailedToLoad(false);
    }
}
