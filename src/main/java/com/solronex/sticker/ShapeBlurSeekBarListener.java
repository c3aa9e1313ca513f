/*
 * Drives the blur preview of StickerShapeBlurActivity. Each progress change sets blurRadius to
 * progress + 1 (so 0 gives 1) and shows the raw progress as text. blurView is visible only while
 * dragging, and releasing the bar starts a new BlurTask.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.SeekBar;

class ShapeBlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final StickerShapeBlurActivity activity;

    ShapeBlurSeekBarListener(StickerShapeBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StickerShapeBlurActivity.shapeImageView.blurRadius = progress + 1;
        this.activity.blurText.setText("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.blurView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.blurView.setVisibility(View.INVISIBLE);
        this.activity.new BlurTask().execute(new String[0]);
    }
}
