package com.solronex.sticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TagViewHolderClickListener implements View.OnClickListener {
    final TagandDownloadActivity activity;
    final RecyclerView.t holder;

    TagViewHolderClickListener(TagandDownloadActivity _activity, RecyclerView.t _holder) {
        this.activity = _activity;
        this.holder = _holder;
    }

    /**
     * holder.c(0) runs before the holder is handed to gridLayoutManager.b.
     */
    public void onClick(View view) {
        this.holder.c(0);
        this.activity.gridLayoutManager.b(this.holder);
    }
}
