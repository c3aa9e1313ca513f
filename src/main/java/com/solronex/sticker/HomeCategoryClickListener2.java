package com.solronex.sticker;

import android.view.View;

/**
 * Click on a placed view: selects it by id, hides every panel, then shows the image controls.
 */
class HomeCategoryClickListener2 implements View.OnClickListener {
    final Home.PhotoLoadTask holder;

    HomeCategoryClickListener2(Home.PhotoLoadTask photoLoadTask) {
        this.holder = photoLoadTask;
    }

    @Override
    public void onClick(View view) {
        holder.home.refreshStickers();
        // Set before syncSeekBar, so the bar reads this view's values.
        holder.home.selectedStickerId = view.getId();
        holder.home.syncSeekBar();
        holder.home.hideAllPanels();
        holder.home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
