/*
 * The application class sets up three things at start: it starts the Mobile Ads SDK, registers
 * itself for activity callbacks, and observes the process lifecycle. onActivityStarted records the
 * latest started activity. When the process comes to the foreground, that activity goes to
 * AppOpenAdManager together with a completion listener that only logs. Of the activity callbacks,
 * only onActivityStarted does any work.
 */
package com.syrerio.n3310launcherfree.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import adlisteners.AdsInitListener;

/**
 * Shows the app-open ad on the activity in front each time the app comes to the foreground.
 * MyApplication_LifecycleAdapter calls onMoveToForeground on the process's ON_START.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
    public final OnShowAdCompleteListener showAdComplete = () -> Log.d("CheckOpentAds", "onShowAdComplete");
    /**
     * Null until the first activity starts; after that it holds the most recently started
     * activity.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdsInitListener(0));
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (currentActivity != null) {
            appOpenAdManager.showAdIfAvailable(currentActivity, showAdComplete);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
