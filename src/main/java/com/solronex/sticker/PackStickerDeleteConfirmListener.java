/*
 * Runs when a sticker delete is confirmed. It marks the file's name as deleted in the repository,
 * removes the file from disk, then drops the list entry and refreshes the screen.
 */
package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.sp.StickerPackRepository;

import java.io.File;

class PackStickerDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteStickerClickListener parent;

    PackStickerDeleteConfirmListener(DeleteStickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = (File)this.parent.adapter.items.get(this.parent.position);
        StickerPackRepository.markStickerDeleted(file.getName());
        file.delete();
        // The entry is removed before updateEmptyState so that the empty check sees the new count.
        // For example, deleting the last sticker gives size 0, which shows the empty message.
        this.parent.adapter.items.remove(this.parent.position);
        this.parent.adapter.owner.updateEmptyState();
        this.parent.adapter.notifyDataSetChanged();
    }
}
