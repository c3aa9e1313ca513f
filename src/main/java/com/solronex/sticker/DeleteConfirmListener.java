/*
 * Carries out a confirmed delete of one saved sticker: it takes the file at the position held by
 * the ConfirmDeleteListener, records the name as deleted, removes the file and its list entry,
 * then refreshes the screen.
 */
package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.sp.StickerPackRepository;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteListener clickListener;

    DeleteConfirmListener(ConfirmDeleteListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        File file = (File) clickListener.adapter.items.get(clickListener.position);
        StickerPackRepository.markStickerDeleted(file.getName());
        file.delete();
        clickListener.adapter.items.remove(clickListener.position);
        // The empty view is updated only after the entry is removed, so it reflects the shortened
        // list.
        clickListener.adapter.sticker.updateEmptyView();
        clickListener.adapter.notifyDataSetChanged();
    }
}
