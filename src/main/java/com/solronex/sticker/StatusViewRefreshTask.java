/*
 * Stops the swipe-refresh spinner on the status view screen; it touches a view, so it must run on
 * the UI thread.
 */
package com.solronex.sticker;

class StatusViewRefreshTask implements Runnable {

    final StatusViewActivity activity;

    StatusViewRefreshTask(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
