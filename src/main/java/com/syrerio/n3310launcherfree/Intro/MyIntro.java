/*
 * Runs the first-launch intro. init starts the Mobile Ads SDK, creates PrefsData, loads an
 * interstitial when the remove-ad value equals DEFAULT_VALUE, and registers seven slide fragments.
 * Finishing clears the first-run flag and then shows the ad, requests another load, or opens
 * MainActivity. init must run before the done and skip callbacks, because both use prefsData.
 */
package com.syrerio.n3310launcherfree.Intro;

import android.content.Intent;
import android.os.Bundle;

import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.InterstitialLoadListener;

import adlisteners.AdsInitListener;

public class MyIntro extends AppIntro {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Nothing in this class assigns this field. It stays null until it is set from outside, which
     * is why onDonePressed checks it.
     */
    public InterstitialAd interstitialAd;
    public  PrefsData prefsData;


    @Override
    public void init(Bundle savedInstanceState) {
        MobileAds.initialize(this, new AdsInitListener(1));
        prefsData = new PrefsData(getBaseContext());

        // Only a remove-ad value of 0 loads or shows ads here; any other value skips them.
        if (prefsData.getRemoveAd() == DEFAULT_VALUE){
            loadAd();
        }

        // Slides appear in the order they are added, from new_intro_1 to new_intro_7.
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_1));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_2));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_3));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_4));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_5));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_6));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.new_intro_7));

        showStatusBar(true);
        // The skip button is hidden, so the user leaves through Done; onDonePressed calls
        // onSkipPressed when ads are removed.
        showSkipButton(false);

        setVibrate(true);
        setVibrateIntensity(30);

        setDepthAnimation();

    }

    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getBaseContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialLoadListener(this, 1));
    }

    @Override
    public void onSkipPressed() {
        prefsData.setFirtRun(false);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish() takes the intro off the back stack, so Back from MainActivity does not return
        // to it.
        finish();
    }

    @Override
    public void onDonePressed() {
        // The flag is cleared before the branches, so it is cleared even when the press only shows
        // or loads an ad.
        prefsData.setFirtRun(false);
        // Without a loaded ad this press only requests a new load. When ads are removed, it goes
        // home as Skip does.
        if (interstitialAd != null && prefsData.getRemoveAd() == DEFAULT_VALUE){
            // This branch only shows the ad; it does not open MainActivity or finish the intro
            // itself.
            interstitialAd.show(this);
        } else if (prefsData.getRemoveAd() == DEFAULT_VALUE){
            loadAd();
        } else {
            onSkipPressed();
        }
    }

    @Override
    public void onSlideChanged() {

    }

    @Override
    public void onNextPressed() {

    }
}
