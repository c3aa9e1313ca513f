/*
 * Handles leaving the image sticker screen: it reports a shown native ad to AdsManager when one
 * exists, then finishes the activity and dismisses its dialog.
 */
package com.solronex.sticker;

import android.view.View;

import com.solronex.sticker.helpers.AdsManager;

class ImageStickerLeaveListener implements View.OnClickListener {

    final ImageStickerActivity activity;
    final com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;

    ImageStickerLeaveListener(ImageStickerActivity activity, com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onClick(View v) {
        // A null ad means none was shown, so nothing is reported.
        if (nativeAd != null) {
            AdsManager.onNativeAdUsed(this.activity);
        }
        this.activity.finish();
        this.activity.dialog.dismiss();
    }
}
