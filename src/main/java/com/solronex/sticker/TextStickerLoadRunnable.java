/*
 * Runnable that, when run, asks AdsManager to show an interstitial on the TextStickerActivity,
 * passing false.
 */
package com.solronex.sticker;

import com.solronex.sticker.helpers.AdsManager;

class TextStickerLoadRunnable implements Runnable {
    final TextStickerActivity activity;

    TextStickerLoadRunnable(TextStickerActivity textStickerActivity) {
        this.activity = textStickerActivity;
    }

    @Override
    public void run() {
        AdsManager.showInterstitial(this.activity, false);
    }
}
