package com.solronex.sticker;

import android.content.DialogInterface;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.solronex.sticker.helpers.AdsManager;

class ImageStickerCancelListener implements DialogInterface.OnCancelListener {
    final ImageStickerActivity activity;
    final UnifiedNativeAd nativeAd;

    ImageStickerCancelListener(ImageStickerActivity imageStickerActivity, UnifiedNativeAd nativeAd) {
        this.activity = imageStickerActivity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Only a non-null ad passed in makes cancelling notify AdsManager; with null, cancel does
        // nothing.
        if (this.nativeAd != null) {
            AdsManager.onNativeAdUsed(this.activity);
        }
    }
}
