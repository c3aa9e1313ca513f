/*
 * Posted to the results list so the last row is redrawn after a new page request starts.
 */
package com.solronex.sticker;

class RemoveLoaderRunnable implements Runnable {
    final UserSerachResultActivity activity;

    RemoveLoaderRunnable(UserSerachResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The index is size minus one, which is the trailing progress row when one is present.
        activity.adapter.notifyItemChanged(activity.items.size() - 1);
    }
}
