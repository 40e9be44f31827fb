// Stand-in for the MoPub SDK's configuration.
package com.mopub.common;

/**
 * SDK settings, made by Builder.
 */
public class SdkConfiguration {
    /**
     * Builds a configuration for an ad unit.
     */
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
