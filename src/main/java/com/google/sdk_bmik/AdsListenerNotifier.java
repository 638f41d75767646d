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

    // The same two notices under the other names the callers use.
    public static void notifyAdLoaded(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void notifyCompleted(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void notifyAlreadyLoaded(AdLoadListener listener) {
        notifyLoaded(listener);
    }

    public static void notifyFailed(AdLoadListener listener) {
        notifyLoadFail(listener);
    }

    public static void notifyLoadFailed(AdLoadListener listener) {
        notifyLoadFail(listener);
    }
}
