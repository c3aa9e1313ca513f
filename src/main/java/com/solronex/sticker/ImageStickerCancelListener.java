package com.solronex.sticker;

import android.content.DialogInterface;

import com.google.android.gms.ads.formats.j;
import com.solronex.sticker.helpers.AdsManager;

class ImageStickerCancelListener implements DialogInterface.OnCancelListener {
    final ImageStickerActivity activity;
    final j nativeAd;

    ImageStickerCancelListener(ImageStickerActivity imageStickerActivity, j nativeAd) {
        this.activity = imageStickerActivity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Only a non-null j passed in makes cancelling notify AdsManager; with null, cancel does
        // nothing.
        if (this.nativeAd != null) {
            AdsManager.onAdsEnabled(this.activity);
        }
    }
}
