/*
 * Gesture callbacks for StickerTouchListener's detector: a double tap is reported as not consumed
 * and does nothing, and every other gesture keeps SimpleOnGestureListener's defaults.
 */
package com.solronex.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final StickerTouchListener touchListener;

    StickerGestureListener(StickerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
