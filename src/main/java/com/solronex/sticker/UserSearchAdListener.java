package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;

/**
 * Hides the label and shows the ad view when onAdLoaded() fires. The other callbacks leave both views
 * unchanged.
 */
class UserSearchAdListener extends AdListener {

    final UserSerachResultActivity activity;
    final TextView adLabel;
    final AdView adView;

    UserSearchAdListener(UserSerachResultActivity activity, TextView adLabel, AdView adView) {
        this.activity = activity;
        this.adLabel = adLabel;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adLabel.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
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
    public void onAdFailedToLoad(int errorCode) {
    }
}
