/*
 * Starts a sticker delete on the pack screen: the tapped view plays a click animation, then a
 * dialog asks for confirmation. Yes hands off to PackStickerDeleteConfirmListener, which reads
 * this object's adapter and position; No only closes the dialog.
 */
package com.solronex.sticker;

import android.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;

class DeleteStickerClickListener implements View.OnClickListener {
    final int position;

    final MyStickerByPack.StickerAdapter adapter;

    DeleteStickerClickListener(MyStickerByPack.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(adapter.owner, R.anim.image_click));
        (new AlertDialog.Builder(adapter.owner)).setTitle("Confirm Delete...").setMessage("Are you sure you want to delete this sticker?").setPositiveButton(android.R.string.yes, new PackStickerDeleteConfirmListener(this)).setNegativeButton(android.R.string.no, null).show();
    }
}
