/*
 * A single shared instance answers whether a network is connected by asking
 * NetworkUtil.isAvailable.
 */
package com.solronex.sticker.support;

import android.content.Context;

public class ConnectionDetector {
    private static final ConnectionDetector INSTANCE = new ConnectionDetector();

    public static ConnectionDetector getInstance() {
        return INSTANCE;
    }

    public boolean isConnected(Context context) {
        return NetworkUtil.isAvailable(context);
    }
}
