package com.solronex.sticker;

import android.view.View;

/**
 * Selects the tapped view's sticker and opens the image controls.
 */
class HomeTabClickListener implements View.OnClickListener {

    final Home home;

    HomeTabClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.refreshStickers();
        // The id is stored before syncSeekBar is called.
        home.selectedStickerId = v.getId();
        home.syncSeekBar();
        home.hideAllPanels();
        // Shown after hideAllPanels, so that call cannot leave it hidden.
        home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
