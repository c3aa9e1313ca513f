/*
 * String entries in the pack's item list span both grid columns as full-row headers; every other
 * entry spans one.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final MyStickerByPack pack;

    HeaderSpanLookup(MyStickerByPack stickerByPack) {
        pack = stickerByPack;
    }

    @Override
    public int getSpanSize(int i) {
        return pack.stickerItems.get(i) instanceof String ? 2 : 1;
    }
}
