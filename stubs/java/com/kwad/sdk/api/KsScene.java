// Stand-in for Kuaishou's ad scene (com.kwad.sdk, not served): the request an ad is loaded for.
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(String posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
