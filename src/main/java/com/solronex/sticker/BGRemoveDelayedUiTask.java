/*
 * Restores the background-removal screen after a fill. It hides the progress bar and shows the
 * threshold container again in tool mode 4. It then re-enables the threshold seek bar so further
 * threshold changes are accepted.
 */
package com.solronex.sticker;

import android.view.View;
import android.view.WindowManager;

class BGRemoveDelayedUiTask implements Runnable {
    final BGRemoveFillTask owner;

    BGRemoveDelayedUiTask(BGRemoveFillTask fillTask) {
        this.owner = fillTask;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setVisibility(View.GONE);
        if (owner.activity.toolMode == 4) {
            owner.activity.thresholdContainer.setVisibility(View.VISIBLE);
        }
        owner.activity.thresholdSeekBar.setEnabled(true);
        // accept touches again
        owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
