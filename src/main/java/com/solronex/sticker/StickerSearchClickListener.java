/*
 * Handles a tap on a search result. It logs the sticker id, then starts a DownloadStickerTask. The
 * task takes the item's own id and name and a "Please wait." message. Because DownloadStickerTask
 * is an inner class, it is created on the adapter's activity instance.
 */
package com.solronex.sticker;

import android.util.Log;
import android.view.View;

import feed.StickerItem;

class StickerSearchClickListener implements View.OnClickListener {

    final UserSearchStickerActivity.StickerItemAdapter adapter;

    final StickerItem stickerInfo;

    final String stickerId;

    StickerSearchClickListener(UserSearchStickerActivity.StickerItemAdapter adapter, String stickerId, StickerItem stickerInfo) {
        this.adapter = adapter;
        this.stickerId = stickerId;
        this.stickerInfo = stickerInfo;
    }

    @Override
    public void onClick(View v) {
        Log.d("XXXXXXXXXXXXX","https://stickers.example/stickerv2/"+stickerId);

        adapter.activity.new DownloadStickerTask(stickerInfo.getId(),stickerInfo.getName(),"Please wait.").execute(
        );
    }
}
