/*
 * Runnable that tells the adapter the last entry in items changed; with an empty list the position
 * passed is -1.
 */
package com.solronex.sticker;

class StatusRefreshRunnable implements Runnable {
    final StatusViewActivity activity;

    StatusRefreshRunnable(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyItemChanged(this.activity.items.size() - 1);
    }
}
