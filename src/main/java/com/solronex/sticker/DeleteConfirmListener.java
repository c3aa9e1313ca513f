package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.sp.StickerPackRepository;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteListener item;

    DeleteConfirmListener(ConfirmDeleteListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        File file = (File) item.holder.items.get(item.position);
        // The repository is marked by file name before the file is removed from disk.
        StickerPackRepository.markStickerDeleted(file.getName());
        file.delete();
        // The entry is removed before updateEmptyView and notifyDataSetChanged run, so both see
        // the new count.
        item.holder.items.remove(item.position);
        item.holder.sticker.updateEmptyView();
        item.holder.notifyDataSetChanged();
    }
}
