/*
 * Forces a redraw of StickerShapeBlurActivity's static shapeImageView on each click, without
 * changing any of its state.
 */
package com.solronex.sticker;

import android.view.View;

class ShapeBlurInvalidateClickListener implements View.OnClickListener {
    final StickerShapeBlurActivity activity;

    ShapeBlurInvalidateClickListener(StickerShapeBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StickerShapeBlurActivity.shapeImageView.invalidate();
    }
}
