/*
 * The Builder has only build(), unlike the real one.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' request: it carries nothing, as no ad is fetched here.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
