/*
 * Finishes the interstitial flow for the screen that showed the ad, picked by mode: 0 for
 * MainActivity, 1 for MyIntro, and any other value for SettingActivity. owner must be an
 * InterstitialLoadListener whose activity field holds that screen, because each branch casts to it
 * and a mismatched pair throws ClassCastException. Every branch first nulls the screen's
 * interstitialAd, so the used ad is not shown again.
 */
package app.ui;

import android.content.Intent;

import com.syrerio.n3310launcherfree.Intro.MyIntro;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final int mode;
    public final InterstitialAdLoadCallback owner;

    public AdDismissCallback(InterstitialAdLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner= owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // After dismissal, MainActivity and SettingActivity carry on through their own intetnAds.
        // The intro opens MainActivity in a new task and finishes itself, so back does not return
        // to it.
        if (mode == 0) {
            ((MainActivity)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
            ((MainActivity)((InterstitialLoadListener)this.owner).activity).intetnAds();
        } else if (mode == 1) {
            ((MyIntro)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
            Intent intent = new Intent(((MyIntro)((InterstitialLoadListener)this.owner).activity).getBaseContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((MyIntro)((InterstitialLoadListener)this.owner).activity).startActivity(intent);
            ((MyIntro)((InterstitialLoadListener)this.owner).activity).finish();
        } else {
            ((SettingActivity)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
            ((SettingActivity)((InterstitialLoadListener)this.owner).activity).intetnAds();
        }
    }



    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only drops the ad; no follow-up step runs here.
        if (mode == 0) {
            ((MainActivity)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
        } else if (mode == 1) {

            ((MyIntro)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
        } else {
            ((SettingActivity)((InterstitialLoadListener)this.owner).activity).interstitialAd = null;
        }
    }


    @Override
    public void onAdShowedFullScreenContent() {
    }
}
