/*
 * Runs one flood fill on editBitmap at the stored tap point, replacing the tapped color with 0. If
 * pendingTap is set, it first reverts the earlier fill. When touchInside holds, it records an undo
 * state and clears redo. BGRemoveDelayedUiTask restores the UI 100 ms later.
 */
package com.solronex.sticker;

import android.graphics.Point;
import android.os.Handler;

class BGRemoveFillTask implements Runnable {
    final BGRemoveActivity activity;

    BGRemoveFillTask(BGRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pendingTap) {
            activity.revertRestore();
        }
        // The seed color is read from editBitmap just before filling, so it is whatever the tapped
        // pixel holds after any revert above.
        activity.floodFill(activity.editBitmap, new Point(activity.tapX, activity.tapY), activity.editBitmap.getPixel(activity.tapX, activity.tapY), 0);
        if (activity.touchInside) {
            activity.saveState();
            activity.clearRedo();
            activity.undoBtn.setEnabled(true);
            activity.redoBtn.setEnabled(false);
        }
        new Handler().postDelayed(new BGRemoveDelayedUiTask(this), 100L);
    }
}
