// Stand-in for Pangle's PAGNativeAdInteractionListener (no registry serves the Pangle SDK): events of a shown native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
