package com.solronex.sticker;

import android.view.View;

class HomeColorClickListener implements View.OnClickListener {
    final Home.BackgroundAdapter holder;
    final int index;

    HomeColorClickListener(Home.BackgroundAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    /**
     * Applies the background at index and records the selection before notifyDataSetChanged(), then shows only the
     * background list and the remove button.
     */
    public void onClick(View v) {
        holder.selectedPosition = this.index;
        holder.home.stickerCanvas.setBackgroundResource(holder.backgrounds.get(this.index));
        holder.notifyDataSetChanged();
        holder.home.fontRecycler.setVisibility(View.GONE);
        holder.home.colorRecycler.setVisibility(View.GONE);
        holder.home.fontRecycler.setVisibility(View.GONE);
        holder.home.textControlLayout.setVisibility(View.GONE);
        holder.home.backgroundRecycler.setVisibility(View.VISIBLE);
        holder.home.emojiRecycler.setVisibility(View.GONE);
        holder.home.removeButton.setVisibility(View.VISIBLE);
        holder.home.addMoreButton.setVisibility(View.GONE);
        holder.home.imageControlLayout.setVisibility(View.GONE);
    }
}
