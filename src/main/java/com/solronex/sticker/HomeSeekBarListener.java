/*
 * Turns seek bar movement into a sticker text size on Home; the touch start and stop callbacks do
 * nothing.
 */
package com.solronex.sticker;

import android.widget.SeekBar;

class HomeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Home home;

    HomeSeekBarListener(Home home) {
        this.home = home;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The size is offset by 30, so progress 0 gives 30 and progress 20 gives 50; fromUser is
        // passed on unchanged.
        this.home.setStickerTextSize(progress + 30, fromUser);
    }
}
