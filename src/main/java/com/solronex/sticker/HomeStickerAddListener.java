package com.solronex.sticker;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Emoji tap: adds its drawable as a new sticker on the canvas.
 */
class HomeStickerAddListener implements View.OnClickListener {
    final int position;
    final Drawable icon;
    final Home.EmojiAdapter item;

    HomeStickerAddListener(Home.EmojiAdapter emojiAdapter, Drawable drawable, int i) {
        this.item = emojiAdapter;
        this.icon = drawable;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        item.home.refreshStickers();
        StickerView stickerView = new StickerView(item.home);
        stickerView.setImageView(icon);
        item.home.stickerCanvas.addView(stickerView);
        // Each sticker takes the current counter and advances it, so ids stay distinct.
        stickerView.setId(item.home.nextStickerId++);
        item.selectedPosition = position;
        item.notifyDataSetChanged();
        // Attached after setId, because the touch listener selects by view id.
        stickerView.setOnClickListener(new HomeStickerTouchListener(this));
    }
}
