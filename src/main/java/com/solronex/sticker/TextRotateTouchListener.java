/*
 * Rotates the owning ClipartTextView by dragging around the view's centre, using coordinates
 * relative to the parent RelativeLayout. ACTION_DOWN stores the start rotation and the touch
 * vector from the centre. ACTION_MOVE sets the rotation to the start value plus the angle swept
 * since then. Frozen views ignore touches but still consume them.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class TextRotateTouchListener implements View.OnTouchListener {
    final ClipartTextView owner;

    TextRotateTouchListener(ClipartTextView clipartTextView) {
        owner = clipartTextView;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!owner.frozen) {
            owner.layoutParams = (RelativeLayout.LayoutParams) owner.self.getLayoutParams();
            owner.container = (RelativeLayout) owner.getParent();
            int[] location = new int[2];
            owner.container.getLocationOnScreen(location);
            int rawX = ((int) motionEvent.getRawX()) - location[0];
            int rawY = ((int) motionEvent.getRawY()) - location[1];
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // remember the start rotation and the touch offset from the view's centre
                    owner.self.invalidate();
                    owner.rotationAngle = owner.self.getRotation();
                    owner.prevX = owner.layoutParams.leftMargin + (owner.getWidth() / 2);
                    owner.prevY = owner.layoutParams.topMargin + (owner.getHeight() / 2);
                    owner.downX = rawX - owner.prevX;
                    // Y is flipped so that up is positive, which makes the swept angle below come
                    // out clockwise, as setRotation expects.
                    owner.downY = owner.prevY - rawY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a start touch to the right of the centre is at 0 degrees. Moving to
                    // directly below the centre gives -90, so degrees is 90 and the view turns 90
                    // clockwise. Negative results have 360 added, and the final sum is taken
                    // modulo 360.
                    int degrees = (int) (Math.toDegrees(Math.atan2(owner.downY, owner.downX)) - Math.toDegrees(Math.atan2(owner.prevY - rawY, rawX - owner.prevX)));
                    if (degrees < 0) {
                        degrees += 360;
                    }
                    owner.self.setRotation((owner.rotationAngle + degrees) % 360.0f);
                    break;
            }
            return true;
        }
        return true;
    }
}
