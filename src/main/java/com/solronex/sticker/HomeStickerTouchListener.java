package com.solronex.sticker;

import android.view.View;

/**
 * Click on a placed sticker: selects it and switches to the emoji panel.
 */
class HomeStickerTouchListener implements View.OnClickListener {
    final HomeStickerAddListener parent;

    HomeStickerTouchListener(HomeStickerAddListener addListener) {
        this.parent = addListener;
    }

    @Override
    public void onClick(View view) {
        parent.item.home.refreshStickers();
        // Must be set before syncSeekBar, so the seek bar reads the tapped sticker.
        parent.item.home.selectedStickerId = view.getId();
        parent.item.home.syncSeekBar();
        parent.item.home.fontRecycler.setVisibility(View.GONE);
        parent.item.home.colorRecycler.setVisibility(View.GONE);
        parent.item.home.fontRecycler.setVisibility(View.GONE);
        parent.item.home.textControlLayout.setVisibility(View.GONE);
        parent.item.home.backgroundRecycler.setVisibility(View.GONE);
        // After this block only the emoji list and the add-more button are visible.
        parent.item.home.emojiRecycler.setVisibility(View.VISIBLE);
        parent.item.home.removeButton.setVisibility(View.GONE);
        parent.item.home.addMoreButton.setVisibility(View.VISIBLE);
        parent.item.home.imageControlLayout.setVisibility(View.GONE);
    }
}
