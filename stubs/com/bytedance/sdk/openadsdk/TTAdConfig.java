// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): serves no ad.
package com.bytedance.sdk.openadsdk;

/** The SDK's start settings. */
public class TTAdConfig {

    private final String appId;
    private final String appName;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Only held: this stub's init stores the config and never registers the app id.
         */
        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
