// Stand-in for Amazon Publisher Services' ApsAdFormat (no registry serves the APS SDK).
package com.amazon.aps.ads.model;

public enum ApsAdFormat {
    INTERSTITIAL
}
