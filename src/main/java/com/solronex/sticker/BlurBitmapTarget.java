package com.solronex.sticker;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

// Same as BlurImageTarget, but without marking that an image has been selected
class BlurBitmapTarget extends SimpleTarget<Bitmap> {
    final StickerShapeBlurActivity activity;

    BlurBitmapTarget(StickerShapeBlurActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    /**
     * Does the same as BlurImageTarget but leaves imageSelected untouched.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition transition) {
        // Reset any previous focus point
        StickerShapeBlurActivity.shapeImageView.focusPoint = new PointF(-5000, -5000);

        // Set the selected bitmap as the original bitmap and update the preview dimensions
        StickerShapeBlurActivity.originalBitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
        // Stores a mutable ARGB_8888 copy, and the preview size is taken from the resource.
        StickerShapeBlurActivity.previewWidth = resource.getWidth();
        StickerShapeBlurActivity.previewHeight = resource.getHeight();
        // The shorter side sets the zoom. For 512x2048 the base is 512, so zoomScale becomes 0.5.
        // At 1024 or more, zoomScale keeps its previous value.
        int previewBase = Math.min(StickerShapeBlurActivity.previewWidth, StickerShapeBlurActivity.previewHeight);

        // Adjust the zoom scale if the smaller image side is below 1024 pixels
        if (previewBase < 1024) {
            activity.zoomScale = previewBase / 1024.0F;
        }

        // Set the blurred bitmap as the original bitmap
        StickerShapeBlurActivity.blurredBitmap = StickerShapeBlurActivity.originalBitmap;

        // Update the image view with the new bitmap
        StickerShapeBlurActivity.shapeImageView.setImageBitmap(StickerShapeBlurActivity.blurredBitmap);

        // Initialize an empty mask bitmap of the same size
        StickerShapeBlurActivity.shapeImageView.maskBitmap = Bitmap.createBitmap(
                StickerShapeBlurActivity.previewWidth,
                StickerShapeBlurActivity.previewHeight,
                Bitmap.Config.ALPHA_8
        );

        // The mask above is an empty ALPHA_8 bitmap matching the preview size, and the blurred
        // bitmap is the same object as the original.
        StickerShapeBlurActivity.shapeImageView.forceNewBitmap = false;

        StickerShapeBlurActivity.shapeAdapter.notifyDataSetChanged();

        // Setup new shapes and reset the selected shape index
        StickerShapeBlurActivity.shapeImageView.setupShapes();
        // Starts with no shape selected.
        StickerShapeBlurActivity.shapeImageView.selectedShapeIndex = -1;

        // Invalidate the image view to reflect changes
        StickerShapeBlurActivity.shapeImageView.invalidate();
    }
}
