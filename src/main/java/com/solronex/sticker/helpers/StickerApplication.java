package com.solronex.sticker.helpers;

import android.app.Application;

/**
 * Sets the app's folders and restores the premium flags from the stored settings at start,
 * whatever screen the app is started at.
 */
public class StickerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.init(this);
        AdsManager.load(this);
    }
}
