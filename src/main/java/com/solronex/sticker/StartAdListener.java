package com.solronex.sticker;

/**
 * Overrides only onAdFailedToLoad(int), and its body is empty.
 */
class StartAdListener extends com.google.android.gms.ads.AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
