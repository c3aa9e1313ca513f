package com.solronex.sticker;

import android.view.View;

import feed.StickerResult;

/**
 * The field named activity holds the adapter; activity.activity is the enclosing search activity.
 */
class UserSearchRetryClickListener implements View.OnClickListener {

    final UserSerachResultActivity.StickerAdapter activity;
    final StickerResult request;

    UserSearchRetryClickListener(UserSerachResultActivity.StickerAdapter activity, StickerResult request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        // A fresh LoadTask is built on every click from the stored request's URL and name.
        UserSerachResultActivity.LoadTask loadCategory = activity.activity.new LoadTask(
                request.getUrl(), request.getName(), "Please wait.");
        loadCategory.execute(new String[0]);
    }
}
