/*
 * Banner listener for the MySticker screen: once the ad loads, the placeholder text is hidden and
 * the AdView is shown. Close, failure, open and leave events do nothing, so after a failed load
 * the placeholder stays and the banner keeps whatever visibility it had.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class MyStickerAdListener extends AdListener {
    final MySticker sticker;
    final TextView adPlaceholder;
    final AdView adView;

    MyStickerAdListener(MySticker mySticker, TextView textview, AdView adView) {
        this.sticker = mySticker;
        this.adPlaceholder = textview;
        this.adView = adView;
    }
    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
    @Override
    public void onAdLeftApplication() {
    }
    @Override
    public void onAdOpened() {
    }
    // Swap the placeholder text for the banner once it is ready
    @Override
    public void onAdLoaded() {
        this.adPlaceholder.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
    }
}
