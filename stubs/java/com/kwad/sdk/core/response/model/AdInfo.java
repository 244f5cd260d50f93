// Stand-in for Kuaishou's ad info model (com.kwad.sdk, not served): the code (slot) id the ad was loaded for.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public final String posId;

    public AdInfo(String posId) {
        this.posId = posId;
    }
}
