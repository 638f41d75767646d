package com.google.sdk_bmik;

/**
 * Callback for a load outcome, success or failure, each with a boolean flag.
 */
public interface AdLoadListener {
    void onAdLoaded(boolean z);

    void onAdFailedToLoad(boolean z);
}
