/*
 * Lets the user drag a ClipartTextView around its RelativeLayout parent by changing its margins.
 * Every touch shows the sticker's controls. While the sticker is not frozen, ACTION_DOWN brings it
 * to the front, clicks it and records the grab offset, and ACTION_MOVE applies the new margins.
 * Every event is consumed.
 */
package com.solronex.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class StickerTouchListener implements View.OnTouchListener {
   final ClipartTextView sticker;
    final GestureDetector gestureDetector;

    StickerTouchListener(ClipartTextView clipartTextView) {
        sticker = clipartTextView;
        gestureDetector=new GestureDetector(sticker.context, new StickerGestureListener(this));

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        sticker.showControls();
        if (!sticker.frozen) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    sticker.self.invalidate();
                    gestureDetector.onTouchEvent(event);
                    sticker.self.bringToFront();
                    sticker.self.performClick();
                    // Offset between the finger's raw screen position and the current margins, so
                    // the sticker keeps its grab point while moving.
                    sticker.downX = (int) (event.getRawX() - sticker.layoutParams.leftMargin);
                    sticker.downY = (int) (event.getRawY() - sticker.layoutParams.topMargin);
                    break;

                case MotionEvent.ACTION_MOVE:

                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    sticker.container = (RelativeLayout) sticker.getParent();

                    // A move on an axis is applied only while at least a third of the sticker
                    // stays inside the container. For a 300 px wide sticker in a 1000 px
                    // container, leftMargin must stay strictly between -200 and 900, and moves
                    // outside that range leave the axis unchanged.
                    if (currentX - sticker.downX > -(sticker.self.getWidth() * 2 / 3) && currentX - sticker.downX < sticker.container.getWidth() - sticker.self.getWidth() / 3) {
                        sticker.layoutParams.leftMargin = currentX - sticker.downX;
                    }
                    if (currentY - sticker.downY > -(sticker.self.getHeight() * 2 / 3) && currentY - sticker.downY < sticker.container.getHeight() - sticker.self.getHeight() / 3) {
                        sticker.layoutParams.topMargin = currentY - sticker.downY;
                    }
                    sticker.layoutParams.rightMargin = -9999999;
                    sticker.layoutParams.bottomMargin = -9999999;
                    sticker.self.setLayoutParams(sticker.layoutParams);
                    break;
            }

        }
        return true;
    }
}
