/*
 * Emoji list click handler that adds a new StickerView showing the chosen drawable to Home's
 * sticker canvas. Home.refreshStickers runs first. The new view then gets the next sticker id, the
 * clicked row is marked selected, and the sticker gets its own click listener.
 */
package com.solronex.sticker;

import android.graphics.drawable.Drawable;
import android.view.View;

class HomeStickerAddListener implements View.OnClickListener {
    final int position;
    final Drawable icon;
    final Home.EmojiAdapter adapter;

    HomeStickerAddListener(Home.EmojiAdapter emojiAdapter, Drawable drawable, int i) {
        this.adapter = emojiAdapter;
        this.icon = drawable;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.home.refreshStickers();
        StickerView stickerView = new StickerView(adapter.home);
        stickerView.setImageView(icon);
        adapter.home.stickerCanvas.addView(stickerView);
        // nextStickerId++ hands out the current value and then advances it, e.g. this sticker gets
        // 5 and the next one gets 6.
        stickerView.setId(adapter.home.nextStickerId++);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        stickerView.setOnClickListener(new HomeEmojiStickerClickListener(this));
    }
}
