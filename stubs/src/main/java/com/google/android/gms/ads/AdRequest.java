/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads;

public class AdRequest {
    private String requestAgent;
    private final java.util.Map<Class<?>, android.os.Bundle> networkExtras = new java.util.HashMap<>();
    private com.google.android.gms.ads.query.AdInfo adInfo;
    private String adString;

    public String getRequestAgent() {
        return requestAgent;
    }

    public android.os.Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public com.google.android.gms.ads.query.AdInfo getAdInfo() {
        return adInfo;
    }

    public String getAdString() {
        return adString;
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        /**
         * build() returns the one request this builder fills, so later setter calls still change
         * it; the SDK's build() makes a new request on each call.
         */
        public AdRequest build() {
            return request;
        }

        public Builder setRequestAgent(String requestAgent) {
            request.requestAgent = requestAgent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) {
            request.networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setAdInfo(com.google.android.gms.ads.query.AdInfo adInfo) {
            request.adInfo = adInfo;
            return this;
        }

        public Builder setAdString(String adString) {
            request.adString = adString;
            return this;
        }
    }
}
