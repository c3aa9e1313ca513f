package com.solronex.sticker;

import android.view.View;

/**
 * Reloads the stickers and hides all panels.
 */
class HomeRefreshClickListener implements View.OnClickListener {

    final Home home;

    HomeRefreshClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.refreshStickers();
        home.hideAllPanels();
    }
}
