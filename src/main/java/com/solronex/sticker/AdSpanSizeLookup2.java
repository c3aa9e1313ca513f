package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class AdSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    final PickFromMySticker activity;

    AdSpanSizeLookup2(PickFromMySticker activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Items of type j span both grid columns; all others take one.
        return (activity.stickerList.get(position) instanceof com.google.android.gms.ads.formats.UnifiedNativeAd) ? 2 : 1;
    }
}
