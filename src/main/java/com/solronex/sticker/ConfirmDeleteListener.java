package com.solronex.sticker;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

// Asks for confirmation before a sticker is deleted
class ConfirmDeleteListener implements View.OnClickListener {
    final MySticker.StickerAdapter adapter;
    final int position;

    /**
     * Keeps the adapter and position so the confirm listener, which receives this object, can
     * reach them.
     */
    ConfirmDeleteListener(MySticker.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Nothing is deleted here; the click only opens the dialog.
     */
    @Override
    public void onClick(View v) {
        // Animation click
        v.startAnimation(AnimationUtils.loadAnimation(adapter.sticker, R.anim.image_click));

        // Show confirmation dialog to delete the sticker
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.sticker);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want to delete this sticker?");
        builder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this)); // Handle 'Yes' button click
        builder.setNegativeButton(android.R.string.no, null); // 'No' just closes the dialog
        builder.show();
    }
}
