// Stand-in for Amazon Publisher Services' DTBAdNetworkInfo (no registry serves the APS SDK): which mediation is in use.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
