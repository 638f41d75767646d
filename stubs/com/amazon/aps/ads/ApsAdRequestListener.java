// Stand-in for Amazon Publisher Services' bid request listener (no registry serves the APS SDK).
package com.amazon.aps.ads;

public interface ApsAdRequestListener {
    void onFailure(ApsAd ad);
}
