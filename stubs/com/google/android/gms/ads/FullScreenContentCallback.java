package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen callback: told when an ad was shown, dismissed or failed
 * to show.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
