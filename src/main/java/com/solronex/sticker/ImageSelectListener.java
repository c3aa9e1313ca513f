/*
 * Returns one picked sticker to the caller and finishes the pick screen. The adapter position is
 * fixed when the listener is built.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class ImageSelectListener implements View.OnClickListener {
    final PickFromMySticker.StickerGridAdapter adapter;
    final int position;

    ImageSelectListener(final PickFromMySticker.StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        // The item's toString() at the stored position goes back as IMAGES, and type "done" marks
        // a real pick, unlike the cancel path.
        result.putExtra("IMAGES", adapter.items.get(position).toString());
        result.putExtra("type", "done");
        adapter.activity.setResult(6, result);
        adapter.activity.finish();
    }
}
