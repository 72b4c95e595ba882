package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load callback base: told of the loaded ad or of the failure.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
