package com.solronex.sticker;

import android.view.View;

/**
 * Like a tab click, but it hides each panel by hand instead of calling hideAllPanels.
 */
class HomeMyStickerClickListener implements View.OnClickListener {

    final Home home;

    HomeMyStickerClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.refreshStickers();
        home.selectedStickerId = v.getId();
        home.syncSeekBar();
        home.fontRecycler.setVisibility(View.GONE);
        home.colorRecycler.setVisibility(View.GONE);
        home.fontRecycler.setVisibility(View.GONE);
        home.textControlLayout.setVisibility(View.GONE);
        home.backgroundRecycler.setVisibility(View.GONE);
        home.emojiRecycler.setVisibility(View.GONE);
        home.addMoreButton.setVisibility(View.GONE);
        home.removeButton.setVisibility(View.GONE);
        // Made visible last, after every other panel has been hidden.
        home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
