package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class StylishTextAdListener extends AdListener {
    final TextView textView;
    final AdView adview;
    final StylishTextActivity activity;

    StylishTextAdListener(StylishTextActivity activity, TextView textView, AdView adview) {
        this.activity = activity;
        this.textView = textView;
        this.adview = adview;
    }

    /**
     * Only onAdLoaded changes views: it hides the message and shows the banner. A failed load leaves the
     * message visible.
     */
    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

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
