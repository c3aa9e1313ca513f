package com.solronex.sticker;

import android.view.View;

import feed.StickerItem;

/**
 * adapter.activity is the enclosing search activity.
 */
class SearchResultStickerClickListener implements View.OnClickListener {

    final UserSerachResultActivity.StickerAdapter adapter;
    final StickerItem sticker;

    SearchResultStickerClickListener(UserSerachResultActivity.StickerAdapter adapter, StickerItem sticker) {
        this.adapter = adapter;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // A fresh StickerDownloadTask is built on every click from the stored sticker's id and name.
        UserSerachResultActivity.StickerDownloadTask task = adapter.activity.new StickerDownloadTask(
                sticker.getId(), sticker.getName(), "Please wait.");
        task.execute(new String[0]);
    }
}
