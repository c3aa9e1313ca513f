/*
 * Grid span sizes for the MySticker list, looked up by adapter position in stickerFiles.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class MyStickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MySticker sticker;

    MyStickerSpanSizeLookup(MySticker mySticker) {
        this.sticker = mySticker;
    }

    // Native ad items span both columns
    @Override
    public int getSpanSize(int i) {
        // The position must be a valid index into stickerFiles, or get throws; every entry that is
        // not a UnifiedNativeAd takes one span.
        return this.sticker.stickerFiles.get(i) instanceof UnifiedNativeAd ? 2 : 1;
    }
}
