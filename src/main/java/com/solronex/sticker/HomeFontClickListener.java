package com.solronex.sticker;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font list tap: applies the font at this position and marks it selected.
 */
class HomeFontClickListener implements View.OnClickListener {
    final int position;
    final Home.FontAdapter holder;

    HomeFontClickListener(Home.FontAdapter holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Typeface typeface = ResourcesCompat.getFont(holder.context, holder.fonts.get(position));
        holder.home.setStickerTypeface(typeface);
        // Set before refresh, so the list redraws with this selection.
        holder.selectedPosition = position;
        holder.notifyDataSetChanged();
    }
}
