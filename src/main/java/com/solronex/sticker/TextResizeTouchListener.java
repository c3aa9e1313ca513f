/*
 * Resizes the owning ClipartTextView by a touch drag. ACTION_DOWN records the touch point, size
 * and margins in shared fields on the owner. Each ACTION_MOVE projects the drag onto the view's
 * rotated axes and grows the view about its centre. Nothing changes while the owner is frozen.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class TextResizeTouchListener implements View.OnTouchListener {
    final ClipartTextView owner;

    TextResizeTouchListener(ClipartTextView clipartTextView) {
        owner = clipartTextView;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!owner.frozen) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            owner.layoutParams = (RelativeLayout.LayoutParams) owner.self.getLayoutParams();
            int action = motionEvent.getAction();
            // Actions other than ACTION_DOWN and ACTION_MOVE are ignored.
            // Returning true on down is what delivers the later move events.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Drag angle in screen coordinates, moved into the range 0 to 360. Subtracting
                    // the view's rotation below turns it into a drag along the view's own axes.
                    float degrees = (float) Math.toDegrees(Math.atan2(rawY - owner.downY, rawX - owner.downX));
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    int deltaX = rawX - owner.downX;
                    int deltaY = rawY - owner.downY;
                    int deltaYSquared = deltaY * deltaY;
                    // project the drag onto the view's rotated axes
                    int cos = (int) (Math.sqrt((deltaX * deltaX) + deltaYSquared) * Math.cos(Math.toRadians(degrees - owner.self.getRotation())));
                    int sin = (int) (Math.sqrt((deltaX * deltaX) + deltaYSquared) * Math.sin(Math.toRadians(degrees - owner.self.getRotation())));
                    // Width and height grow by twice the projected drag, while the margins shift
                    // back by once that amount, which keeps the centre still. Example at rotation
                    // 0: a drag of 30 right and 40 down gives cos 30 and sin 40. Width then rises
                    // by 60 and height by 80, while leftMargin drops by 30 and topMargin by 40.
                    int newWidth = (cos * 2) + owner.startWidth;
                    int newHeight = (sin * 2) + owner.startHeight;
                    // A side is applied only when its new size is above 150 pixels; otherwise that
                    // side and its margin stay as they were.
                    if (newWidth > 150) {
                        owner.layoutParams.width = newWidth;
                        owner.layoutParams.leftMargin = owner.lastX - cos;
                    }
                    if (newHeight > 150) {
                        owner.layoutParams.height = newHeight;
                        owner.layoutParams.topMargin = owner.lastY - sin;
                    }
                    owner.self.setLayoutParams(owner.layoutParams);
                    owner.self.performLongClick();
                }
            } else {
                owner.self.invalidate();
                owner.downX = rawX;
                owner.downY = rawY;
                owner.startWidth = owner.self.getWidth();
                owner.startHeight = owner.self.getHeight();
                owner.self.getLocationOnScreen(new int[2]);
                owner.lastX = owner.layoutParams.leftMargin;
                owner.lastY = owner.layoutParams.topMargin;
            }
            return true;
        }
        // Touches are consumed even while the view is frozen.
        return true;
    }
}
