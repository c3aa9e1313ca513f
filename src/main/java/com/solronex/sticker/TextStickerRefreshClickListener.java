/*
 * Click handler that calls updateItems(false, true) on the TextStickerActivity for every click,
 * ignoring the view passed in.
 */
package com.solronex.sticker;

import android.view.View;

class TextStickerRefreshClickListener implements View.OnClickListener {
    final TextStickerActivity activity;

    TextStickerRefreshClickListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateItems(false, true);
    }
}
