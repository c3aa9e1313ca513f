/*
 * Stops the swipe-to-refresh spinner on the tag screen when run.
 */
package com.solronex.sticker;

class TagRefreshRunnable implements Runnable {
    final TagandDownloadActivity activity;

    TagRefreshRunnable(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
