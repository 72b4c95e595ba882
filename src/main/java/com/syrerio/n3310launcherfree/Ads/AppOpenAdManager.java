/*
 * Caches one app open ad and shows it on request. loadAd returns early while a cached ad is
 * younger than four hours; otherwise it requests a portrait ad and passes a new
 * AppOpenLoadCallback built on this manager. showAdIfAvailable shows the cached ad with an
 * AppOpenAdCallback attached. When no ad is usable, it completes the listener at once and starts a
 * load.
 */
package com.syrerio.n3310launcherfree.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import callbacks.AppOpenLoadCallback;
import com.syrerio.n3310launcherfree.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {

    public AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds compared against the current time by wasLoadTimeLessThanNHoursAgo. At its
     * start value of 0, an ad is never counted as fresh.
     */
    public long loadTime = 0;

    public void loadAd(Context context) {
        Log.d("CheckOpentAds","loadAd");

        if (isAdAvailable()){
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, MainActivity.AD_UNIT_ID_OPENT, request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,new AppOpenLoadCallback(this));


    }
    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago counts
        // as available and one loaded 5 hours ago does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public void showAdIfAvailable(Activity activity, MyApplication.OnShowAdCompleteListener listener) {
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            if (MainActivity.prefsData.getRemoveAd()==0){
                loadAd(activity);
            }
            return;
        }

        appOpenAd.setFullScreenContentCallback(
                new AppOpenAdCallback(this,listener,activity));
        // The listener hears completion once either way: from AppOpenAdCallback after the ad ends,
        // or from the else branch below.
        if (MainActivity.prefsData.getRemoveAd()==0){
            appOpenAd.show(activity);
        } else {
            // No ad is shown, so no callback comes: the listener is told here.
            listener.onShowAdComplete();
        }

    }
}
