package com.solronex.sticker;

/**
 * Overrides only a(int), and its body is empty.
 */
class StartAdListener extends com.google.android.gms.ads.b {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void a(int i) {
    }
}
