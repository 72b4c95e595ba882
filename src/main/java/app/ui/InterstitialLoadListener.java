/*
 * On success the loaded ad goes into the requesting activity's interstitialAd field and is given
 * an AdDismissCallback with the same mode; on failure the field is set to null. keep picks the
 * field with a cast chosen by mode, so the activity passed in must be of the class the mode names,
 * or the cast throws ClassCastException.
 */
package app.ui;

import android.app.Activity;

import com.syrerio.n3310launcherfree.Intro.MyIntro;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in the activity that asked for it: mode 0 MainActivity, 1 MyIntro,
 * any other SettingActivity, as AdDismissCallback reads them.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final int mode;
    public final Activity activity;

    public InterstitialLoadListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        keep(ad);
        ad.setFullScreenContentCallback(new AdDismissCallback(this, mode));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Storing null on failure means an ad from an earlier load does not stay in the field.
        keep(null);
    }

    public void keep(InterstitialAd ad) {
        switch (mode) {
            case 0:
                ((MainActivity) activity).interstitialAd = ad;
                break;
            case 1:
                ((MyIntro) activity).interstitialAd = ad;
                break;
            default:
                ((SettingActivity) activity).interstitialAd = ad;
                break;
        }
    }
}
