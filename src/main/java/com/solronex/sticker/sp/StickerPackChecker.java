package com.solronex.sticker.sp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Whether WhatsApp has added a pack of this app. WhatsApp answers through its own provider; when
 * that provider is absent or gives no row, the pack counts as not added.
 */
public class StickerPackChecker {
    private static final String WHITELIST_AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";
    private static final String AUTHORITY = "com.solronex.sticker.sp.StickerContentProvider";

    public static boolean isPackAdded(Context context, String identifier) {
        Uri uri = new Uri.Builder().scheme("content").authority(WHITELIST_AUTHORITY).appendPath("is_whitelisted")
                .appendQueryParameter("authority", AUTHORITY)
                .appendQueryParameter("identifier", identifier).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } finally {
            cursor.close();
        }
    }
}
