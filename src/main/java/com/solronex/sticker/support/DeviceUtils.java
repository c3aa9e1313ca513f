/*
 * Static network check that defers entirely to NetworkUtil.isAvailable.
 */
package com.solronex.sticker.support;

import android.content.Context;

public class DeviceUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isAvailable(context);
    }
}
