package com.solronex.sticker;

import android.view.View;

import feed.FeedItem;

class TagDownloadClickListener implements View.OnClickListener {
    final TagandDownloadActivity.FeedAdapter holder;
    final FeedItem item;

    TagDownloadClickListener(TagandDownloadActivity.FeedAdapter holder, FeedItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Each click creates and runs a new task with the item's url and name.
     */
    public void onClick(View view) {
        holder.activity.new DownloadStickerTask(item.getId(), item.getName(), "Please wait.").execute(new String[0]);
    }
}
