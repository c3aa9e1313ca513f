package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.sp.StickerPackRepository;

import java.io.File;

/**
 * Runs only on the yes choice of the delete confirmation, using the position captured when that
 * listener was built.
 */
class StickerDeleteConfirmListener implements DialogInterface.OnClickListener {

    final StickerDeleteClickListener holder;

    StickerDeleteConfirmListener(StickerDeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = (File) holder.adapter.items.get(holder.position);
        // The sticker is marked deleted by file name before the file goes, so the name is read
        // while the entry still exists.
        StickerPackRepository.markStickerDeleted(file.getName());
        file.delete();
        // The entry is removed by index whatever delete returned.
        holder.adapter.items.remove(holder.position);
        // Updates the empty state before refreshing the adapter.
        holder.adapter.activity.updateEmptyState();
        holder.adapter.notifyDataSetChanged();
    }
}
