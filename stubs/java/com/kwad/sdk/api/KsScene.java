// Stand-in for Kuaishou's ad scene (com.kwad.sdk, not served): the code (slot) id an ad is loaded for.
package com.kwad.sdk.api;

public class KsScene {
    private final String posId;

    private KsScene(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
