package com.solronex.sticker;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.solronex.sticker.helpers.AdsManager;

/**
 * Closes the exit dialog without exiting, unlike HomeAdDismissListener.
 */
class HomeAdCloseListener implements View.OnClickListener {

    final Home home;
    final UnifiedNativeAd ad;

    HomeAdCloseListener(Home home, UnifiedNativeAd ad) {
        this.home = home;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        home.exitDialog.dismiss();
        // onNativeAdUsed runs only when an ad object was supplied.
        if (ad != null)
            AdsManager.onNativeAdUsed(home);
    }
}
