package com.solronex.sticker;

/**
 * Passes the index of the last feed item to the adapter; an empty list gives -1.
 */
class TagDownloadScrollRunnable implements Runnable {

    final TagandDownloadActivity activity;

    TagDownloadScrollRunnable(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feedAdapter.notifyItemChanged(activity.feedItems.size() - 1);
    }
}
