/*
 * Callback contract for an ad being clicked or loaded, keyed by id.
 */
package com.google.sdk_bmik;

public interface AdEventListener {

    void onAdClicked(String adId);

    void onAdLoaded(String adId, Object ad);
}
