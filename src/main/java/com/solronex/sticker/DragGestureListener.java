/*
 * Gesture callbacks for a DragTouchListener's detector: double taps return false, so they are
 * reported as unhandled, and every other gesture keeps the SimpleOnGestureListener defaults.
 */
package com.solronex.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DragTouchListener owner;

    DragGestureListener(DragTouchListener dragTouchListener) {
        this.owner = dragTouchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }
}
