/*
 * Opens Home for a tapped saved sticker. The adapter item at the position captured when the
 * listener was made is passed as a string in the "directaddimage" extra, with ACTION_MAIN set, and
 * started from the adapter's activity.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class StickerClickListener implements View.OnClickListener {

    final MySticker.StickerAdapter adapter;
    final int position;

    StickerClickListener(MySticker.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.sticker, Home.class);
        intent.putExtra("directaddimage", adapter.items.get(position).toString());
        intent.setAction(Intent.ACTION_MAIN);
        adapter.sticker.startActivity(intent);
    }
}
