package com.solronex.sticker;

import android.view.View;

/**
 * Click on an image layer added from the "directaddimage" extra: selects it and shows the image
 * tools.
 */
class HomeDirectImageClickListener implements View.OnClickListener {
    final Home home;

    HomeDirectImageClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.refreshStickers();
        home.selectedStickerId = v.getId();
        home.syncSeekBar();
        home.hideAllPanels();
        home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
