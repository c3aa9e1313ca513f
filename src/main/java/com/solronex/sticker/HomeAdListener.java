/*
 * Listens to banner ad events on the home screen and replaces a placeholder text view with the ad
 * view once an ad loads; the Home reference is held but not used.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad callbacks for the home screen. Only onAdLoaded() acts, hiding textView and showing adView.
 */
class HomeAdListener extends AdListener {
    final Home home;
    final TextView textView;
    final AdView adView;

    HomeAdListener(Home _home, TextView _textView, AdView _adView) {
        this.home = _home;
        this.textView = _textView;
        this.adView = _adView;
    }

    /**
     * A failed load changes nothing, so both views keep their current visibility.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        this.textView.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }

    public void onAdOpened() {
    }
}
