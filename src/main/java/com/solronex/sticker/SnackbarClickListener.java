/*
 * Floating-button click handler for MyStickerByPack; onClick needs only the tapped view.
 */
package com.solronex.sticker;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a snackbar on the tapped view for Snackbar.LENGTH_LONG.
 */
class SnackbarClickListener implements View.OnClickListener {
    final MyStickerByPack pack;

    SnackbarClickListener(MyStickerByPack stickerByPack) {
        pack = stickerByPack;
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG);
        // With a null listener, Snackbar hides the action button, so only the message appears.
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
