package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class PickStickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PickFromMySticker activity;

    PickStickerSpanSizeLookup(PickFromMySticker activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Native ad items span both grid columns; all others take one.
        return (activity.stickerList.get(position) instanceof com.google.android.gms.ads.formats.UnifiedNativeAd) ? 2 : 1;
    }
}
