package com.solronex.sticker;

import android.view.View;
import android.widget.RelativeLayout;

// Removes the sticker from its parent layout unless the sticker is frozen
class StickerDeleteListener implements View.OnClickListener {
    final StickerView sticker;

    StickerDeleteListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        // A frozen sticker stays in place. Otherwise the parent is clicked first, and then the
        // sticker root is removed from it.
        if (!sticker.frozen) {
            // Read fresh on each click; the parent must be a RelativeLayout.
            sticker.parentLayout = (RelativeLayout) sticker.getParent();
            sticker.parentLayout.performClick(); // Perform a click on the parent layout
            sticker.parentLayout.removeView(sticker.stickerRoot); // Remove the sticker view from the parent
        }
    }
}
