// Stand-in for Google Mobile Ads' AdRequest (no registry serves the SDK): an empty request; nothing is sent anywhere.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
