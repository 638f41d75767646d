// Stand-in for the User Messaging Platform's ConsentRequestParameters (no registry serves the SDK). The stand-in
// consent check asks for nothing, so the parameters are not kept.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
