/*
 * Seek bar listener that turns each progress change into the activity's brush size and has the
 * activity sync it. The touch start and stop callbacks do nothing.
 */
package com.solronex.sticker;

import android.widget.SeekBar;

class BGRemoveBrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    final BGRemoveActivity activity;

    BGRemoveBrushSizeListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    /**
     * brushSize is progress plus 20, so progress 0 gives 20 and progress 30 gives 50.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made in code also resize the brush.
        activity.brushSize = progress + 20.0f;
        activity.syncBrushSize();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
