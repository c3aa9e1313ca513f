/*
 * Toolbar navigation handler set in setupToolbar; any click finishes the pack activity.
 */
package com.solronex.sticker;

import android.view.View;

class MyStickerCloseListener implements View.OnClickListener {
    final MyStickerByPack pack;

    MyStickerCloseListener(MyStickerByPack stickerByPack) {
        pack = stickerByPack;
    }

    @Override
    public void onClick(View view) {
        pack.finish();
    }
}
