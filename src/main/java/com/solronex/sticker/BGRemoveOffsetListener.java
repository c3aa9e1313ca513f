/*
 * Seek bar listener that copies each progress value into the activity's offsetY and has the
 * activity apply it. The touch start and stop callbacks are empty.
 */
package com.solronex.sticker;

import android.widget.SeekBar;

class BGRemoveOffsetListener implements SeekBar.OnSeekBarChangeListener {
    final BGRemoveActivity activity;

    BGRemoveOffsetListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is stored unchanged as offsetY, then applied by syncBrushOffset.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code also moves the offset.
        activity.offsetY = progress;
        activity.syncBrushOffset();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
