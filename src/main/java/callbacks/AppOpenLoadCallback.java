/*
 * Only the success path is overridden, so a failed load leaves the manager's earlier ad and load
 * time as they were.
 */
package callbacks;

import com.syrerio.n3310launcherfree.Ads.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Keeps a loaded app-open ad and its load time in the manager.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // Epoch milliseconds from new Date(), the same clock as System.currentTimeMillis().
        manager.loadTime = new Date().getTime();
    }
}
