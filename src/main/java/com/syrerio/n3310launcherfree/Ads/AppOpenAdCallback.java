/*
 * Handles the screen events of an app open ad that AppOpenAdManager shows. When the ad is
 * dismissed or fails to show, it clears the manager's appOpenAd so the manager sees no ad as
 * available. It then tells the listener that showing is over and starts loading the next ad. Both
 * handlers run these steps in the same order.
 */
package com.syrerio.n3310launcherfree.Ads;

import android.app.Activity;

import com.syrerio.n3310launcherfree.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.OnShowAdCompleteListener listener;
    public final AppOpenAdManager adManager;
    public final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager adManager, MyApplication.OnShowAdCompleteListener listener, Activity activity) {
        this.adManager = adManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the reference to null so isAdAvailable() returns false.
        adManager.appOpenAd = null;
        listener.onShowAdComplete();
        // The next ad loads only while the stored RemoveAd value is 0, which is its default. Any
        // other value stops the reload, so no later ad is fetched.
        if (MainActivity.prefsData.getRemoveAd()==0){
            adManager.loadAd(activity);
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the reference to null so isAdAvailable() returns false.
        adManager.appOpenAd = null;
        listener.onShowAdComplete();
        if (MainActivity.prefsData.getRemoveAd()==0){
            adManager.loadAd(activity);
        }


    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }
}
