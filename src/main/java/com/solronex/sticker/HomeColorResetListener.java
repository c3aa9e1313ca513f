package com.solronex.sticker;

import android.view.View;

class HomeColorResetListener implements View.OnClickListener {
    final Home.BackgroundAdapter holder;

    HomeColorResetListener(Home.BackgroundAdapter holder) {
        this.holder = holder;
    }

    /**
     * Resource 0 clears the background, and -1 marks no item selected.
     */
    public void onClick(View v) {
        holder.home.stickerCanvas.setBackgroundResource(0);
        holder.selectedPosition = -1;
        holder.notifyDataSetChanged();
    }
}
