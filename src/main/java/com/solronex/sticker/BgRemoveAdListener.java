package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Ad callback for the background-removal screen; only onAdLoaded() acts, and the other overrides are left
 * empty.
 */
class BgRemoveAdListener extends com.google.android.gms.ads.AdListener {

    final BGRemoveActivity activity;
    final TextView adPlaceholder;
    final AdView adView;

    BgRemoveAdListener(BGRemoveActivity activity, TextView adPlaceholder, AdView adView) {
        this.activity = activity;
        this.adPlaceholder = adPlaceholder;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        // Keeps the placeholder text on screen until onAdLoaded() runs, then swaps it for the ad view.
        this.adPlaceholder.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {

    }
}
