/*
 * Resizes a sticker from a drag handle while the sticker is not frozen. ACTION_DOWN saves the
 * touch point, the starting size and the margins in StickerView's shared fields. ACTION_MOVE
 * projects the drag onto the sticker's rotated axes and grows the sticker evenly about its center
 * by shifting the margins. Returning true keeps the handle receiving the rest of the gesture.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solronex.sticker.helpers.DebugLog;

class ResizeTouchListener implements View.OnTouchListener {

    final StickerView stickerView;

    ResizeTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!stickerView.frozen) {

            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            // The layout params are read again on every event, so changes made on an earlier move
            // carry forward.
            stickerView.layoutParams = (RelativeLayout.LayoutParams) stickerView.stickerRoot.getLayoutParams();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    stickerView.stickerRoot.invalidate();
                    // centerX and centerY hold the raw screen position of the first touch, not the
                    // sticker's center. Each move measures the drag from there.
                    stickerView.centerX = eventX;
                    stickerView.centerY = eventY;
                    stickerView.touchStartX = stickerView.centerX;
                    stickerView.touchStartY = stickerView.centerY;
                    stickerView.startWidth = stickerView.stickerRoot.getWidth();
                    stickerView.startHeight = stickerView.stickerRoot.getHeight();
                    int[] store = new int[2];
                    stickerView.stickerRoot.getLocationOnScreen(store);

                    stickerView.lastX = stickerView.layoutParams.leftMargin;
                    stickerView.lastY = stickerView.layoutParams.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Gives the drag direction in degrees, moved into the range [0, 360).
                    // Subtracting the sticker's rotation then gives the angle relative to the
                    // sticker's own axes.
                    float currentAngle = (float) Math.toDegrees(Math.atan2(eventY - stickerView.centerY, eventX - stickerView.centerX));
                    if (currentAngle < 0) {
                        currentAngle += 360;
                    }
                    int ex = eventX - stickerView.centerX;
                    int ey = eventY - stickerView.centerY;
                    // project the drag distance onto the sticker's rotated axes
                    int x = (int) (Math.sqrt(ex * ex + ey * ey) * Math.cos(Math.toRadians(currentAngle - stickerView.stickerRoot.getRotation())));
                    int y = (int) (Math.sqrt(ex * ex + ey * ey) * Math.sin(Math.toRadians(currentAngle - stickerView.stickerRoot.getRotation())));
                    // The growth is doubled and the margin moves by half of it, so the sticker
                    // grows on both sides. For example, at rotation 0 a 30 px drag right with
                    // start width 200 gives x = 60, width 260 and leftMargin lastX - 30.
                    x = x * 2;
                    y = y * 2;
                    int newWidth = stickerView.startWidth + x;
                    int newHeight = stickerView.startHeight + y;
                    // Each axis changes only while its new size is above 150 px. Below that, that
                    // axis keeps its last size and margin, while the other axis can still change.
                    if (newWidth > 150) {
                        stickerView.layoutParams.width = newWidth;
                        stickerView.layoutParams.leftMargin = stickerView.lastX - x / 2;
                    }
                    if (newHeight > 150) {
                        stickerView.layoutParams.height = newHeight;
                        stickerView.layoutParams.topMargin = stickerView.lastY - y / 2;
                    }

                    DebugLog.log("BASE", "Width : " + newWidth + "Height : " + newHeight);

                    stickerView.stickerRoot.setLayoutParams(stickerView.layoutParams);
                    // A long click is fired on the sticker root on each move event.
                    stickerView.stickerRoot.performLongClick();

                    break;
            }
            return true;
        } else {
            return false;
        }
    }
}
