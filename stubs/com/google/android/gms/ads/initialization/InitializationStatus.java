package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialization status; it reports no adapters.
 */
public interface InitializationStatus {
}
