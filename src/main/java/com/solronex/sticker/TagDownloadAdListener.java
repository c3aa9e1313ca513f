package com.solronex.sticker;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b;

/**
 * Hides the label and shows the ad view when d() fires. The other callbacks leave both views
 * unchanged.
 */
class TagDownloadAdListener extends b {

    final TagandDownloadActivity activity;
    final TextView adLabel;
    final AdView adView;

    TagDownloadAdListener(TagandDownloadActivity activity, TextView adLabel, AdView adView) {
        this.activity = activity;
        this.adLabel = adLabel;
        this.adView = adView;
    }

    @Override
    public void d() {
        adLabel.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }
}
