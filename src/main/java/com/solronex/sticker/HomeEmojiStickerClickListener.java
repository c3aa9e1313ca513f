/*
 * Handles a tap on an emoji sticker placed on the Home canvas: the tapped view becomes the
 * selected sticker, the SeekBar is synced, and the panels are switched so that only the emoji list
 * and the add-more button are shown.
 */
package com.solronex.sticker;

import android.view.View;

class HomeEmojiStickerClickListener implements View.OnClickListener {
    final HomeStickerAddListener parent;

    HomeEmojiStickerClickListener(HomeStickerAddListener addListener) {
        this.parent = addListener;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.home.refreshStickers();
        // The selection is stored as the tapped view's id.
        parent.adapter.home.selectedStickerId = view.getId();
        parent.adapter.home.syncSeekBar();
        parent.adapter.home.fontRecycler.setVisibility(View.GONE);
        parent.adapter.home.colorRecycler.setVisibility(View.GONE);
        parent.adapter.home.fontRecycler.setVisibility(View.GONE);
        parent.adapter.home.textControlLayout.setVisibility(View.GONE);
        parent.adapter.home.backgroundRecycler.setVisibility(View.GONE);
        // Of the panels set here, only the emoji list and the add-more button end up visible.
        parent.adapter.home.emojiRecycler.setVisibility(View.VISIBLE);
        parent.adapter.home.removeButton.setVisibility(View.GONE);
        parent.adapter.home.addMoreButton.setVisibility(View.VISIBLE);
        parent.adapter.home.imageControlLayout.setVisibility(View.GONE);
    }
}
