package com.solronex.sticker;

import android.view.View;

class HomeMainLayoutClickListener implements View.OnClickListener {
    final Home home;

    HomeMainLayoutClickListener(Home home) {
        this.home = home;
    }

    /**
     * selectedStickerId is set to the tapped view's id before syncSeekBar runs.
     */
    public void onClick(View v) {
        this.home.refreshStickers();
        this.home.selectedStickerId = v.getId();
        this.home.syncSeekBar();
        this.home.hideAllPanels();
        this.home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
