/*
 * Banner ad callbacks for the free-hand crop screen. It keeps the message text view and the banner
 * so that a successful load can swap one for the other. The leave, fail, close and open callbacks
 * are left empty.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class FreeHandCropAdListener extends AdListener {
    final TextView textView;
    final AdView adview;
    final FreeHandCropActivity activity;

    FreeHandCropAdListener(FreeHandCropActivity activity, TextView textView, AdView adview) {
        this.activity = activity;
        this.textView = textView;
        this.adview = adview;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Only onAdLoaded changes views: it hides the message and shows the banner. A failed load leaves the
     * message visible.
     */
    @Override
    public void onAdLoaded() {
        this.textView.setVisibility(View.GONE);
        this.adview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
