/*
 * Builds a FeedAdapter over the activity's items, then sets up the recycler and updates the items,
 * in that order, so the adapter is assigned before setupRecycler and updateItems run.
 */
package com.solronex.sticker;

import feed.FeedAdapter;

class TextStickerInitRunnable implements Runnable {
    final TextStickerActivity activity;

    TextStickerInitRunnable(TextStickerActivity textStickerActivity) {
        this.activity = textStickerActivity;
    }

    @Override
    public void run() {
        this.activity.adapter = new FeedAdapter(this.activity, this.activity.items);
        this.activity.setupRecycler();
        this.activity.updateItems(false, false);
    }
}
