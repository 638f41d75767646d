// Stand-in for Bigo Ads' AdConfig (no registry serves the Bigo SDK): the stand-in SDK needs no app id.
package sg.bigo.ads.api;

public final class AdConfig {
    private AdConfig() {
    }

    public static final class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
