/*
 * Handles a tap on a photo sticker on Home: the tapped view's id becomes the selection, the
 * SeekBar is synced, and all panels are hidden except the image controls.
 */
package com.solronex.sticker;

import android.view.View;

class HomePhotoClickListener implements View.OnClickListener {
    final Home.PhotoLoadTask task;

    HomePhotoClickListener(Home.PhotoLoadTask photoLoadTask) {
        this.task = photoLoadTask;
    }

    @Override
    public void onClick(View view) {
        task.home.refreshStickers();
        task.home.selectedStickerId = view.getId();
        task.home.syncSeekBar();
        // Hides every panel first, so that only the image controls are left showing.
        task.home.hideAllPanels();
        task.home.imageControlLayout.setVisibility(View.VISIBLE);
    }
}
