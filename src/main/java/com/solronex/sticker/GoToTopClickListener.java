/*
 * Click listener that smooth-scrolls the activity's grid back to its first item, using the one
 * scroller given at construction.
 */
package com.solronex.sticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GoToTopClickListener implements View.OnClickListener {
    final TagandDownloadActivity activity;
    final RecyclerView.SmoothScroller scroller;

    GoToTopClickListener(TagandDownloadActivity activity, RecyclerView.SmoothScroller scroller) {
        this.activity = activity;
        this.scroller = scroller;
    }

    /**
     * scroller.setTargetPosition(0) runs before the scroller is handed to gridLayoutManager.startSmoothScroll.
     */
    public void onClick(View view) {
        // The same scroller object is reused on every click, so its target is set again each time.
        this.scroller.setTargetPosition(0);
        this.activity.gridLayoutManager.startSmoothScroll(this.scroller);
    }
}
