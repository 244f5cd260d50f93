// Stand-in for Kuaishou's ad info model (com.kwad.sdk, not served): the info object a loaded ad holds.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
