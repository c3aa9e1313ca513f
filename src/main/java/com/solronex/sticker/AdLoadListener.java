/*
 * Reacts to the ad view's loading events for the status screen: it holds the loaded ad view and a
 * text placeholder that stands in for it, and hands the slot to the ad once loading succeeds.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Only onAdLoaded() acts, swapping the placeholder for the ad view.
 */
class AdLoadListener extends AdListener {
    final AdView adView;
    final StatusViewActivity activity;
    final TextView placeholderView;

    AdLoadListener(StatusViewActivity activity, TextView placeholderView, AdView adView) {
        this.activity = activity;
        this.placeholderView = placeholderView;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * On a failed load nothing changes, so the placeholder stays on screen and the ad view keeps
     * whatever visibility it had.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        placeholderView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
