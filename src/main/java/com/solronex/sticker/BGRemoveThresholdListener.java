/*
 * Reacts to the threshold seek bar only when the user lifts off it, and only in tool modes 3 and
 * 4; the progress and start-tracking callbacks do nothing.
 */
package com.solronex.sticker;

import android.widget.SeekBar;

class BGRemoveThresholdListener implements SeekBar.OnSeekBarChangeListener {
    final BGRemoveActivity activity;

    BGRemoveThresholdListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.toolMode == 3 || activity.toolMode == 4) {
            activity.colorThreshold = seekBar.getProgress();
            // Without an earlier tap inside the image there is no point to reapply at, so the new
            // threshold is just stored for the next tap.
            if (!activity.touchInside) {
                return;
            }
            if (activity.toolMode == 4) {
                // Makes the fill task revert the earlier fill before filling again.
                activity.pendingTap = true;
                activity.beginProcessing();
            } else if (activity.toolMode == 3) {
                // Mode 3 reruns the color replacement at the stored tap point, using the pixel
                // currently there as the seed and 0 as the replacement.
                activity.replaceMatchingColor(activity.editBitmap, activity.editBitmap.getPixel(activity.tapX, activity.tapY), 0);
            }
        }
    }
}
