/*
 * Toggles the layer panel on each click, choosing between the layer list and an empty-list message
 * by how many stickers the canvas holds.
 */
package com.solronex.sticker;

import android.view.View;

class HomeToggleClickListener implements View.OnClickListener {
    final Home home;

    HomeToggleClickListener(Home home) {
        this.home = home;
    }

    public void onClick(View v) {
        // This choice runs on every click, including the one that hides the panel, so the list and
        // the message always match the canvas child count.
        if (this.home.stickerCanvas.getChildCount() > 0) {
            this.home.layerRecycler.setVisibility(View.VISIBLE);
            this.home.noLayersText.setVisibility(View.GONE);
        } else {
            this.home.layerRecycler.setVisibility(View.GONE);
            this.home.noLayersText.setVisibility(View.VISIBLE);
        }
        // An open panel is only closed; refresh and layer rebuild run only when it is being
        // opened.
        if (this.home.layerViewLayout.getVisibility() == View.VISIBLE) {
            this.home.layerViewLayout.setVisibility(View.GONE);
            return;
        }
        this.home.refreshStickers();
        this.home.hideAllPanels();
        this.home.updateLayers();
        // The panel is made visible last, after the refresh, the panel hiding and the layer
        // rebuild have run.
        this.home.layerViewLayout.setVisibility(View.VISIBLE);
    }
}
