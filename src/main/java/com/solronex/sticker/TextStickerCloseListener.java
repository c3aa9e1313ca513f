/*
 * Closes the text sticker screen by finishing its activity when the view is clicked, and does
 * nothing else.
 */
package com.solronex.sticker;

import android.view.View;

class TextStickerCloseListener implements View.OnClickListener {

    final TextStickerActivity activity;

    TextStickerCloseListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
