package com.solronex.sticker;

class StatusRefreshRunnable implements Runnable {
    final StatusViewActivity activity;

    StatusRefreshRunnable(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void run() {
        StatusViewActivity statusViewActivity = this.activity;
        // The argument is the index of the last item; an empty list gives -1.
        statusViewActivity.adapter.notifyItemChanged(statusViewActivity.items.size() - 1);
    }
}
