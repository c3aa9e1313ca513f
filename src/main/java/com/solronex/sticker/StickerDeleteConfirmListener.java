package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.sp.StickerPackRepository;

import java.io.File;

/**
 * Runs only on the yes choice of the delete confirmation, using the position captured when that
 * listener was built.
 */
class StickerDeleteConfirmListener implements DialogInterface.OnClickListener {

    final StickerDeleteClickListener clickListener;

    StickerDeleteConfirmListener(StickerDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = (File) clickListener.adapter.items.get(clickListener.position);
        // The sticker is marked deleted by file name before the file goes, so the name is read
        // while the entry still exists.
        StickerPackRepository.markStickerDeleted(file.getName());
        file.delete();
        // The entry is removed by index whatever delete returned.
        clickListener.adapter.items.remove(clickListener.position);
        // Updates the empty state before refreshing the adapter.
        clickListener.adapter.activity.updateEmptyState();
        clickListener.adapter.notifyDataSetChanged();
    }
}
