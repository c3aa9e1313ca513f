package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class TextStickerAdListener extends AdListener {
    final TextStickerActivity activity;
    final TextView adPlaceholder;
    final AdView adView;

    TextStickerAdListener(TextStickerActivity textStickerActivity, TextView textview, AdView adView) {
        this.activity = textStickerActivity;
        this.adPlaceholder = textview;
        this.adView = adView;
    }

    /**
     * Closed, opened, left-application and failure are no-ops, so a failed load leaves the text placeholder shown and the
     * banner hidden.
     */
    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
    @Override
    public void onAdOpened() {
    }
    @Override
    public void onAdLeftApplication() {
    }
    // Swap the placeholder text for the banner once it is ready
    @Override
    public void onAdLoaded() {
        this.adPlaceholder.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }
}
