// Stand-in for Google AdMob (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

import java.util.List;

/**
 * Global request settings; none are kept.
 */
public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
