/*
 * Rotates a sticker around its center while a handle is dragged, unless the sticker is frozen.
 * Touches are turned into coordinates relative to the parent layout. ACTION_DOWN saves the
 * starting rotation, the sticker center and the first touch vector. ACTION_MOVE rotates by the
 * angle the finger has swept around that center.
 */
package com.solronex.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RotateTouchListener implements View.OnTouchListener {

    final StickerView stickerView;

    RotateTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!stickerView.frozen) {
            stickerView.layoutParams = (RelativeLayout.LayoutParams) stickerView.stickerRoot.getLayoutParams();
            stickerView.parentLayout = (RelativeLayout) stickerView.getParent();
            int[] store = new int[2];
            stickerView.parentLayout.getLocationOnScreen(store);
            final int eventX = (int) event.getRawX();
            final int eventY = (int) event.getRawY();
            int x = eventX - store[0];
            int y = eventY - store[1];
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    stickerView.stickerRoot.invalidate();
                    stickerView.rotationAngle = stickerView.stickerRoot.getRotation();
                    stickerView.dragX = stickerView.layoutParams.leftMargin + stickerView.getWidth() / 2;
                    stickerView.dragY = stickerView.layoutParams.topMargin + stickerView.getHeight() / 2;
                    stickerView.centerX = x - stickerView.dragX;
                    // The y part is taken as center minus touch, so upward is positive, as atan2
                    // expects.
                    stickerView.centerY = stickerView.dragY - y;
                    break;

                case MotionEvent.ACTION_MOVE:

                    int adjacent = stickerView.dragX;
                    int opposite = stickerView.dragY;

                    // angle between the initial touch vector and the current one
                    int c = (int) (Math.toDegrees(Math.atan2(stickerView.centerY, stickerView.centerX))
                            - Math.toDegrees(Math.atan2(opposite - y, x - adjacent)));

                    // The difference is truncated to whole degrees and brought into [0, 360), so
                    // the sum before % 360 stays below 720.
                    if (c < 0)
                        c = c + 360;

                    stickerView.stickerRoot.setRotation((stickerView.rotationAngle + c) % 360);
                    break;
            }

            return true;
        } else {
            return false;
        }
    }
}
