/*
 * Click handler that closes the MySticker activity by calling finish on every click, whatever view
 * was tapped.
 */
package com.solronex.sticker;

import android.view.View;

class MyStickerFinishClickListener implements View.OnClickListener {
    final MySticker sticker;

    MyStickerFinishClickListener(MySticker mySticker) {
        this.sticker = mySticker;
    }

    @Override
    public void onClick(View view) {
        this.sticker.finish();
    }
}
