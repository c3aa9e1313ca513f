/*
 * Listens to banner ad events on the add screen and swaps a placeholder text view for the ad view
 * once an ad arrives; the activity reference is held but not used.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad callbacks for the add screen. Only onAdLoaded() acts, hiding textView and showing adView.
 */
class AddToWAppAdListener extends AdListener {
    final AddToWAppActivity activity;
    final TextView textView;
    final AdView adView;

    AddToWAppAdListener(AddToWAppActivity _activity, TextView _textView, AdView _adView) {
        this.activity = _activity;
        this.textView = _textView;
        this.adView = _adView;
    }

    /**
     * A failed load changes no visibility, so the two views stay as they were.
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
