/*
 * Handles a tap on one shape cell by writing the choice into the shared static shapeImageView and
 * redrawing it. A tap on a new shape, or on the same shape after the style changed, applies the
 * blur shader, records the style and index, refreshes the list, and reloads the shape's mask and
 * frame resources. A repeat tap on the same shape and style only reapplies the blur and returns
 * early.
 */
package com.solronex.sticker.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.solronex.sticker.StickerShapeBlurActivity;

class ShapeClickListener implements View.OnClickListener {
    final ShapeAdapter adapter;
    final int position;

    ShapeClickListener(ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    public void onClick(View view) {
        // Set on every tap, before any other state changes.
        StickerShapeBlurActivity.shapeSelected = true;
        // maskResourceIds and frameResourceIds are indexed by the same adapter position, so
        // both must be at least as long as the item count.
        StickerShapeBlurActivity.shapeImageView.setImageResource(StickerShapeBlurActivity.maskResourceIds[position]);
        // Once set, forceNewBitmap stays true here; the adapter uses it to decide whether any cell
        // shows the border.
        if (!StickerShapeBlurActivity.shapeImageView.forceNewBitmap) {
            StickerShapeBlurActivity.shapeImageView.forceNewBitmap = true;
        }
        // Repeat tap: useAltSource is cleared first, so the else branch runs, reapplying
        // blurShader and blurredBitmap, and the flag ends up true. Nothing is reloaded, and focus
        // and rotation are kept.
        if (StickerShapeBlurActivity.shapeImageView.selectedStyle == StickerShapeBlurActivity.pendingCount && StickerShapeBlurActivity.shapeImageView.selectedShapeIndex == position) {
            StickerShapeBlurActivity.shapeImageView.useAltSource = false;
            if (StickerShapeBlurActivity.shapeImageView.useAltSource) {
                StickerShapeBlurActivity.shapeImageView.maskPaint.setShader(StickerShapeBlurActivity.shapeImageView.sourceShader);
                StickerShapeBlurActivity.shapeImageView.setImageBitmap(StickerShapeBlurActivity.originalBitmap);
            } else {
                StickerShapeBlurActivity.shapeImageView.maskPaint.setShader(StickerShapeBlurActivity.shapeImageView.blurShader);
                StickerShapeBlurActivity.shapeImageView.setImageBitmap(StickerShapeBlurActivity.blurredBitmap);
            }
            StickerShapeBlurActivity.shapeImageView.useAltSource = false;
            StickerShapeBlurActivity.shapeImageView.useAltSource = !StickerShapeBlurActivity.shapeImageView.useAltSource;
            StickerShapeBlurActivity.shapeImageView.invalidate();
            return;
        }
        StickerShapeBlurActivity.shapeImageView.maskPaint.setShader(StickerShapeBlurActivity.shapeImageView.blurShader);
        StickerShapeBlurActivity.shapeImageView.setImageBitmap(StickerShapeBlurActivity.blurredBitmap);
        StickerShapeBlurActivity.shapeImageView.useAltSource = true;
        // Style and index are recorded before notifyDataSetChanged, so rebinding cells compare
        // against the new selection.
        StickerShapeBlurActivity.shapeImageView.selectedStyle = StickerShapeBlurActivity.pendingCount;
        StickerShapeBlurActivity.shapeImageView.selectedShapeIndex = position;
        adapter.notifyDataSetChanged();
        StickerShapeBlurActivity.shapeImageView.resetFocus();
        // The mask is decoded twice. scaledBitmap keeps the decoded config. sourceBitmap is a
        // mutable ALPHA_8 copy that holds only the alpha channel.
        StickerShapeBlurActivity.shapeImageView.scaledBitmap = BitmapFactory.decodeResource(adapter.context.getResources(), StickerShapeBlurActivity.maskResourceIds[position]);
        StickerShapeBlurActivity.shapeImageView.sourceBitmap = BitmapFactory.decodeResource(adapter.context.getResources(), StickerShapeBlurActivity.maskResourceIds[position]).copy(Bitmap.Config.ALPHA_8, true);
        StickerShapeBlurActivity.shapeImageView.defaultShapeRes = StickerShapeBlurActivity.frameResourceIds[position];
        // imageSize takes the mask's width only.
        StickerShapeBlurActivity.shapeImageView.imageSize = StickerShapeBlurActivity.shapeImageView.scaledBitmap.getWidth();
        StickerShapeBlurActivity.shapeImageView.rotation = 0.0f;
        // The canvas wraps whatever maskBitmap currently holds; this method does not replace that
        // bitmap.
        StickerShapeBlurActivity.shapeImageView.bitmapCanvas = new Canvas(StickerShapeBlurActivity.shapeImageView.maskBitmap);
        StickerShapeBlurActivity.shapeImageView.invalidate();
    }
}
