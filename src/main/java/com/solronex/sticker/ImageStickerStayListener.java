package com.solronex.sticker;

import android.view.View;

/**
 * onNativeAdUsed runs only when a native ad was passed in. The activity's dialog is dismissed either
 * way, so it must be set.
 */
class ImageStickerStayListener implements View.OnClickListener {
    final ImageStickerActivity activity;
    final com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
    ImageStickerStayListener(ImageStickerActivity activity, com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }
    @Override
    public void onClick(View v) {
        if (nativeAd != null) {
            com.solronex.sticker.helpers.AdsManager.onNativeAdUsed(activity);
        }
        activity.dialog.dismiss();
    }
}
