package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Only onAdLoaded() does anything here. It hides the ad placeholder text and shows the banner. All other
 * callbacks are left empty.
 */
class AdVisibilityListener extends AdListener {
    final StickerShapeBlurActivity activity;

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    AdVisibilityListener(StickerShapeBlurActivity stickerShapeBlurActivity, TextView textView, AdView adView) {
        activity = stickerShapeBlurActivity;
        adTextView = textView;
        this.adView = adView;
    }

    final TextView adTextView;
    final AdView adView;

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        adTextView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }
}
