/*
 * Drags a StickerView around its RelativeLayout parent by rewriting the sticker root's left and
 * top margins from raw screen coordinates. On a press it records the finger's offset from the
 * current margins in the StickerView's centerX and centerY. Each move then subtracts that offset,
 * so the sticker follows the finger without jumping to it. While the StickerView's frozen flag is
 * set, a touch only shows the controls.
 */
package com.solronex.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class DragTouchListener implements View.OnTouchListener {
    final StickerView owner;
    final GestureDetector detector;

    DragTouchListener(StickerView stickerView) {
        this.owner = stickerView;
        this.detector = new GestureDetector(stickerView.context, new DragGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Controls are shown on every touch, whether or not the sticker is frozen.
        this.owner.showControls();
        if (!this.owner.frozen) {
            int action = event.getAction();
            // Actions other than ACTION_DOWN and ACTION_MOVE are ignored.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // The parent is read again on each move and is cast to RelativeLayout, so any
                    // other parent type throws here.
                    this.owner.parentLayout = (RelativeLayout) this.owner.getParent();
                    // Keep at least a third of the sticker inside the parent
                    if (rawX - this.owner.centerX > (-(this.owner.stickerRoot.getWidth() * 2)) / 3 && rawX - this.owner.centerX < this.owner.parentLayout.getWidth() - (this.owner.stickerRoot.getWidth() / 3)) {
                        this.owner.layoutParams.leftMargin = rawX - this.owner.centerX;
                    }
                    if (rawY - this.owner.centerY > (-(this.owner.stickerRoot.getHeight() * 2)) / 3 && rawY - this.owner.centerY < this.owner.parentLayout.getHeight() - (this.owner.stickerRoot.getHeight() / 3)) {
                        this.owner.layoutParams.topMargin = rawY - this.owner.centerY;
                    }
                    // Very large negative right and bottom margins mean those two margins never
                    // hold the sticker back as the left and top margins grow.
                    this.owner.layoutParams.rightMargin = -9999999;
                    this.owner.layoutParams.bottomMargin = -9999999;
                    this.owner.stickerRoot.setLayoutParams(this.owner.layoutParams);
                }
            } else {
                this.owner.stickerRoot.invalidate();
                // The detector is fed only press events, because moves are handled in the branch
                // above.
                this.detector.onTouchEvent(event);
                this.owner.stickerRoot.bringToFront();
                this.owner.stickerRoot.performClick();
                // Example: a press at raw x 500 with leftMargin 320 stores centerX 180, so a later
                // move to raw x 560 sets leftMargin to 380.
                this.owner.centerX = (int) (event.getRawX() - this.owner.layoutParams.leftMargin);
                this.owner.centerY = (int) (event.getRawY() - this.owner.layoutParams.topMargin);
            }
        }
        // Returning true consumes the press, so this view keeps getting the move events that
        // follow it.
        return true;
    }
}
