package com.solronex.sticker;

import android.content.DialogInterface;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.solronex.sticker.helpers.AdsManager;

/**
 * No explicit dismiss here, because a cancelled dialog is already dismissed.
 */
class HomeAdCancelListener implements DialogInterface.OnCancelListener {

    final Home home;
    final UnifiedNativeAd ad;

    HomeAdCancelListener(Home home, UnifiedNativeAd ad) {
        this.home = home;
        this.ad = ad;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onNativeAdUsed runs only when an ad object was supplied.
        if (ad != null)
            AdsManager.onNativeAdUsed(home);
    }
}
