package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TextStickerActivity activity;

    AdSpanSizeLookup(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Entries that are native ads (UnifiedNativeAd) fill two spans; every other entry takes one.
        return activity.items.get(position) instanceof com.google.android.gms.ads.formats.UnifiedNativeAd ? 2 : 1;
    }
}
