package com.solronex.sticker.shape;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    final TouchImageView imageView;

    ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }


    /**
     * Both detectors see every event before panning. One finger moves focusPoint by the delta
     * since the last touch point. A second finger, or ACTION_UP, clears touchPoint so the next
     * drag starts without a jump. Returning true keeps the event stream coming.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int fingers = motionEvent.getPointerCount();
        imageView.scaleDetector.onTouchEvent(motionEvent);
        imageView.rotationDetector.onTouchEvent(motionEvent);
        PointF currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        if (fingers == 1) {
            if (imageView.touchPoint != null) {
                imageView.focusPoint.x += currentPoint.x - imageView.touchPoint.x;
                imageView.focusPoint.y += currentPoint.y - imageView.touchPoint.y;
            }
            imageView.touchPoint = new PointF(currentPoint.x, currentPoint.y);
        } else {
            imageView.touchPoint = null;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            imageView.touchPoint = null;
        }
        imageView.invalidate();
        return true;
    }
}
