/*
 * Click listener that removes the home canvas background and clears the background adapter's
 * selection, so no item shows as chosen after the refresh.
 */
package com.solronex.sticker;

import android.view.View;

class HomeBackgroundResetListener implements View.OnClickListener {
    final Home.BackgroundAdapter adapter;

    HomeBackgroundResetListener(Home.BackgroundAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Resource 0 clears the background, and -1 marks no item selected.
     */
    public void onClick(View v) {
        adapter.home.stickerCanvas.setBackgroundResource(0);
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }
}
