package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Resizes the layout from a drag. The margin moves by the same amount that is added on each side,
 * so the view grows about its centre.
 */
class ResizeTouchListener2 implements View.OnTouchListener {
    final ClipartTextView owner;

    ResizeTouchListener2(ClipartTextView clipartTextView) {
        owner = clipartTextView;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        // When locked, events are still consumed but nothing changes.
        if (!owner.locked) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            owner.params = (RelativeLayout.LayoutParams) owner.mainLayout.getLayoutParams();
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; all other actions are ignored.
            // Returning true on down is what delivers the later move events.
            if (action != 0) {
                if (action == 2) {
                    float degrees = (float) Math.toDegrees(Math.atan2((double) (rawY - owner.touchY), (double) (rawX - owner.touchX)));
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    int deltaX = rawX - owner.touchX;
                    int deltaY = rawY - owner.touchY;
                    int deltaYSquared = deltaY * deltaY;
                    // project the drag onto the view's rotated axes
                    int cos = (int) (Math.sqrt((double) ((deltaX * deltaX) + deltaYSquared)) * Math.cos(Math.toRadians((double) (degrees - owner.mainLayout.getRotation()))));
                    int sin = (int) (Math.sqrt((double) ((cos * cos) + deltaYSquared)) * Math.sin(Math.toRadians((double) (degrees - owner.mainLayout.getRotation()))));
                    // Example: startWidth 200 and a projected drag of 30 give width 260 and
                    // leftMargin start-30.
                    int newWidth = (cos * 2) + owner.startWidth;
                    int newHeight = (sin * 2) + owner.startHeight;
                    // Each axis changes only when its new size is above 150 pixels, and the two
                    // axes are checked separately.
                    if (newWidth > 150) {
                        owner.params.width = newWidth;
                        owner.params.leftMargin = owner.startLeftMargin - cos;
                    }
                    if (newHeight > 150) {
                        owner.params.height = newHeight;
                        owner.params.topMargin = owner.startTopMargin - sin;
                    }
                    owner.mainLayout.setLayoutParams(owner.params);
                    owner.mainLayout.performLongClick();
                }
            } else {
                owner.mainLayout.invalidate();
                owner.touchX = rawX;
                owner.touchY = rawY;
                owner.startWidth = owner.mainLayout.getWidth();
                owner.startHeight = owner.mainLayout.getHeight();
                owner.mainLayout.getLocationOnScreen(new int[2]);
                owner.startLeftMargin = owner.params.leftMargin;
                owner.startTopMargin = owner.params.topMargin;
            }
            return handled;
        }
        return handled;
    }
}
