// Stand-in for Pangle's PAGInterstitialAdInteractionListener (no registry serves the Pangle SDK): events of a shown interstitial ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
