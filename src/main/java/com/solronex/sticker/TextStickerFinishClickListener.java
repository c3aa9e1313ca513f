/*
 * Click handler that closes the TextStickerActivity by calling finish on each click, whichever
 * view was pressed.
 */
package com.solronex.sticker;

import android.view.View;

class TextStickerFinishClickListener implements View.OnClickListener {
    final TextStickerActivity activity;

    TextStickerFinishClickListener(TextStickerActivity textStickerActivity) {
        this.activity = textStickerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
