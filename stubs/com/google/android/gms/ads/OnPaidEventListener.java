// Stand-in for Google Mobile Ads' OnPaidEventListener (no registry serves the SDK). The stand-in ads never pay, so it is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
