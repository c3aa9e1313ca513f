/*
 * Starts a sticker download for the feed item it was built with, using a task that is an inner
 * class of the adapter's activity.
 */
package com.solronex.sticker;

import android.view.View;

import feed.FeedItem;

class TagDownloadClickListener implements View.OnClickListener {
    final TagandDownloadActivity.FeedAdapter adapter;
    final FeedItem item;

    TagDownloadClickListener(TagandDownloadActivity.FeedAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // Each click creates and runs a new task with the item's id, name and a wait message; the
        // empty array fills the task's varargs parameter.
        adapter.activity.new DownloadStickerTask(item.getId(), item.getName(), "Please wait.").execute(new String[0]);
    }
}
