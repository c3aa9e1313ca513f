package com.solronex.sticker;

import android.view.View;

import feed.StickerItem;

/**
 * The field named activity holds the adapter; activity.activity is the enclosing search activity.
 */
class UserSearchRetryClickListener implements View.OnClickListener {

    final UserSerachResultActivity.StickerAdapter activity;
    final StickerItem request;

    UserSearchRetryClickListener(UserSerachResultActivity.StickerAdapter activity, StickerItem request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        // A fresh StickerDownloadTask is built on every click from the stored request's URL and name.
        UserSerachResultActivity.StickerDownloadTask loadCategory = activity.activity.new StickerDownloadTask(
                request.getUrl(), request.getName(), "Please wait.");
        loadCategory.execute(new String[0]);
    }
}
