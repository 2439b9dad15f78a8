package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' callback when initializing is done.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
