/*
 * Shows a short "No Network Present" toast, using the download task's owner as the toast's
 * context.
 */
package com.solronex.sticker;

import android.widget.Toast;

class NoNetworkRunnable implements Runnable {
    final UserSearchStickerActivity.DownloadStickerTask task;

    NoNetworkRunnable(UserSearchStickerActivity.DownloadStickerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.owner, "No Network Present", Toast.LENGTH_SHORT).show();
    }
}
