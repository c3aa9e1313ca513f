/*
 * Opens Home with the "directaddimage" extra set to the tapped item's toString, which for a File
 * is its path. For example, rootPath/3.webp is passed as that path string.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class StickerOpenClickListener implements View.OnClickListener {
    final int position;

    final MyStickerByPack.StickerAdapter adapter;

    StickerOpenClickListener(MyStickerByPack.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.owner, Home.class);
        intent.putExtra("directaddimage", this.adapter.items.get(this.position).toString());
        intent.setAction(Intent.ACTION_MAIN);
        this.adapter.owner.startActivity(intent);
    }
}
