/*
 * Ad listener for the image sticker screen. A label stays visible in place of the AdView until an
 * ad arrives. Failure leaves that state unchanged, so the label remains as the fallback.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Only onAdLoaded() acts, hiding the label (GONE) and showing the ad (VISIBLE); the other callbacks are
 * empty.
 */
class ImageStickerAdListener extends com.google.android.gms.ads.AdListener {
    final TextView label;
    final AdView adView;
    final ImageStickerActivity activity;

    ImageStickerAdListener(ImageStickerActivity imageStickerActivity, TextView textView, AdView adView) {
        this.activity = imageStickerActivity;
        this.label = textView;
        this.adView = adView;
    }

    /**
     * Nothing is done on failure, so the label stays visible and the AdView keeps whatever
     * visibility it had.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        this.label.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
