// Stand-in for Google Mobile Ads' InitializationStatus (no registry serves the SDK): the stand-in has no adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
