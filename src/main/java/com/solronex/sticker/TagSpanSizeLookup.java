/*
 * Decides how many grid spans each feed entry takes on the tag screen, by checking what kind of
 * object sits at that position.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

import feed.FeedItem;

class TagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TagandDownloadActivity activity;

    TagSpanSizeLookup(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Null entries take 2 spans and are checked first, so the instanceof tests never see null.
        if (activity.feedItems.get(position) == null) {
            return 2;
        }
        if (activity.feedItems.get(position) instanceof FeedItem) {
            return 1;
        }
        // Native ads take 2 spans; any other type falls back to 1, as FeedItem does.
        return activity.feedItems.get(position) instanceof com.google.android.gms.ads.formats.UnifiedNativeAd ? 2 : 1;
    }
}
