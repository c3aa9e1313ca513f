package com.solronex.sticker;

import android.view.View;

class HomeLabelClickListener implements View.OnClickListener {
    final Home.ColorAdapter holder;
    final String tag;
    final int index;

    HomeLabelClickListener(Home.ColorAdapter holder, String tag, int index) {
        this.holder = holder;
        this.tag = tag;
        this.index = index;
    }

    /**
     * Applies the color tag first, then records the selection before notifyDataSetChanged() runs.
     */
    public void onClick(View v) {
        holder.home.setTextColour2(this.tag);
        holder.selectedPosition = this.index;
        holder.notifyDataSetChanged();
    }
}
