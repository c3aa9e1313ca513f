/*
 * Dialog button handler that resets the editor to its starting image. It clears undo/redo history
 * and redraws scaledBitmap onto the canvas. It then replaces originalBitmap with a new mutable
 * copy of scaledBitmap and repaints.
 */
package com.solronex.sticker;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class BGRemoveResetListener implements android.content.DialogInterface.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveResetListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.clearHistory();
        activity.canvas.drawBitmap(activity.scaledBitmap, 0.0f, 0.0f, null);
        Bitmap bitmap = activity.originalBitmap;
        if (bitmap != null) {
            // The previous copy is recycled before the field is overwritten, so its pixel memory
            // is released instead of lingering until collection.
            bitmap.recycle();
            activity.originalBitmap = null;
        }
        activity.originalBitmap = activity.scaledBitmap.copy(activity.scaledBitmap.getConfig(), true);
        activity.imageView.invalidate();
        activity.undoBtn.setEnabled(false);
        activity.redoBtn.setEnabled(false);
        // With touchInside false, a later threshold change only stores the value and applies no
        // fill until a new tap.
        activity.touchInside = false;
    }
}
