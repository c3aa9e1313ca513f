package com.solronex.sticker;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for confirmation before deleting the sticker at a fixed grid position.
 */
class StickerDeleteClickListener implements View.OnClickListener {

    final PickFromMySticker.StickerGridAdapter adapter;
    final int position;

    StickerDeleteClickListener(PickFromMySticker.StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.image_click));
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want to delete this sticker?");
        // Only this choice deletes anything, through StickerDeleteConfirmListener.
        builder.setPositiveButton(android.R.string.yes, new StickerDeleteConfirmListener(this));
        // A null listener for the no choice leaves the sticker untouched.
        builder.setNegativeButton(android.R.string.no, null);
        builder.show();
    }
}
