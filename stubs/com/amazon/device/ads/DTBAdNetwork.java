// Stand-in for Amazon Publisher Services' DTBAdNetwork (no registry serves the APS SDK): the mediation in use.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    ADMOB,
    MAX
}
