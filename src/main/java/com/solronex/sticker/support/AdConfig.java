package com.solronex.sticker.support;

import android.content.Context;

/**
 * Gate for the ads and the server requests: a network is present.
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isConnected(Context context) {
        return NetworkUtil.isAvailable(context);
    }
}
