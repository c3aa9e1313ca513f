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
     * a, c, e and failure are no-ops, so a failed load leaves the text placeholder shown and the
     * banner hidden.
     */
    @Override
    public void a() {
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
    @Override
    public void c() {
    }
    @Override
    public void e() {
    }
    // Swap the placeholder text for the banner once it is ready
    @Override
    public void d() {
        this.adPlaceholder.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }
}
