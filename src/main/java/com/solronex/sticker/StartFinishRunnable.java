package com.solronex.sticker;

/**
 * Finishes StartActivity whenever it is run.
 */
class StartFinishRunnable implements Runnable {

    final StartActivity activity;

    StartFinishRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
