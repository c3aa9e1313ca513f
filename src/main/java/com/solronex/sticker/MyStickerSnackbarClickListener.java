/*
 * Click handler that shows a long Snackbar with a fixed message anchored to the clicked view, and
 * sets its Action label with a null listener.
 */
package com.solronex.sticker;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class MyStickerSnackbarClickListener implements View.OnClickListener {
    final MySticker sticker;

    MyStickerSnackbarClickListener(MySticker mySticker) {
        this.sticker = mySticker;
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG);
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
