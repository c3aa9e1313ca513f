package com.solronex.sticker;

import com.google.android.gms.ads.AdListener;
import com.solronex.sticker.helpers.AdsManager;

import feed.AppSettings;

/**
 * Clears the interstitial, then either proceeds or continues without the ad.
 */
class StartInterstitialAdListener extends AdListener {

    final StartActivity activity;

    StartInterstitialAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Resets the counter in memory and in stored settings, so both read zero.
        AdsManager.showCount = 0;
        AppSettings settings = new AppSettings(activity);
        settings.setShowCount(0);
        AdsManager.interstitialAd = null;
        activity.proceed();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The interstitial reference is cleared in both callbacks.
        activity.continueWithoutAd();
        AdsManager.interstitialAd = null;
    }
}
