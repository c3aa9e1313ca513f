package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Only d() does anything here. It hides the ad placeholder text and shows the banner. All other
 * callbacks are left empty.
 */
class SearchAdListener extends AdListener {
    final UserSearchStickerActivity activity;

    @Override
    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void c() {
    }

    SearchAdListener(UserSearchStickerActivity userSearchStickerActivity, TextView textView, AdView adView) {
        activity = userSearchStickerActivity;
        adTextView = textView;
        this.adView = adView;
    }

    final TextView adTextView;
    final AdView adView;

    @Override
    public void d() {
        adTextView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void e() {
    }
}
