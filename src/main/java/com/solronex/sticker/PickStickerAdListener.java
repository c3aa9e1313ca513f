package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad listener for the pick screen. Only onAdLoaded() acts, swapping the placeholder text for the ad view;
 * every other callback, including load failure, leaves the placeholder shown.
 */
class PickStickerAdListener extends AdListener {
    final PickFromMySticker pickActivity;
    final TextView textView;
    final AdView adView;


    PickStickerAdListener(PickFromMySticker pickActivity, TextView textView, AdView adView) {
        this.pickActivity = pickActivity;
        this.textView = textView;
        this.adView = adView;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }


    @Override
    public void onAdLoaded() {
        // Hide the placeholder text and show the ad.
        textView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }

}
