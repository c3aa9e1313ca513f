/*
 * A click on the canvas refreshes the stickers and closes every panel.
 */
package com.solronex.sticker;

import android.view.View;

class HomeCanvasClickListener implements View.OnClickListener {
    final Home home;

    HomeCanvasClickListener(Home home) {
        this.home = home;
    }

    public void onClick(View v) {
        this.home.refreshStickers();
        this.home.hideAllPanels();
    }
}
