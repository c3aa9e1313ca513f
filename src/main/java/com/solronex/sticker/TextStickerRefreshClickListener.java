package com.solronex.sticker;

import android.view.View;

class TextStickerSaveClickListener implements View.OnClickListener {
    final TextStickerActivity activity;

    TextStickerSaveClickListener(TextStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The second flag is true here; the init path passes both false.
        activity.updateItems(false, true);
    }
}
