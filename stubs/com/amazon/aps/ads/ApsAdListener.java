// Stand-in for Amazon Publisher Services' ad listener (no registry serves the APS SDK): what an ApsAdController reports.
package com.amazon.aps.ads;

public interface ApsAdListener {
    void onAdFailedToLoad(ApsAd ad);
}
