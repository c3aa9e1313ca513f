package com.solronex.sticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TagViewHolderClickListener implements View.OnClickListener {
    final TagandDownloadActivity activity;
    final RecyclerView.SmoothScroller holder;

    TagViewHolderClickListener(TagandDownloadActivity _activity, RecyclerView.SmoothScroller _holder) {
        this.activity = _activity;
        this.holder = _holder;
    }

    /**
     * holder.setTargetPosition(0) runs before the holder is handed to gridLayoutManager.startSmoothScroll.
     */
    public void onClick(View view) {
        this.holder.setTargetPosition(0);
        this.activity.gridLayoutManager.startSmoothScroll(this.holder);
    }
}
