package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Only onAdLoaded() does anything here. It hides the ad placeholder text and shows the banner. All other
 * callbacks are left empty.
 */
class SearchAdListener extends AdListener {
    final UserSearchStickerActivity activity;

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    SearchAdListener(UserSearchStickerActivity userSearchStickerActivity, TextView textView, AdView adView) {
        activity = userSearchStickerActivity;
        adTextView = textView;
        this.adView = adView;
    }

    final TextView adTextView;
    final AdView adView;

    @Override
    public void onAdLoaded() {
        adTextView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
