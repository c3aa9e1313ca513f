/*
 * Banner listener for MyStickerByPack: once an ad loads, it hides the placeholder text and shows
 * the AdView. Failed loads, opens, closes and leaving the app change nothing, so whatever
 * visibility the caller set stays in place.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class PackAdListener extends AdListener {
    final MyStickerByPack pack;
    final TextView adText;
    final AdView adView;

    PackAdListener(MyStickerByPack pack, TextView adText, AdView adView) {
        this.pack = pack;
        this.adText = adText;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        this.adText.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
