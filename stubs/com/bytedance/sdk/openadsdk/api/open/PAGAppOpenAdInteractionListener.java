// Stand-in for Pangle's PAGAppOpenAdInteractionListener (no registry serves the Pangle SDK): events of a shown app-open ad.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
