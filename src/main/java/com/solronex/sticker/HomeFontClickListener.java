/*
 * Font list click handler. It loads the font resource at this row's position, applies it to the
 * sticker text through Home, then marks the row selected. It refreshes the whole list so the
 * highlight moves.
 */
package com.solronex.sticker;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

class HomeFontClickListener implements View.OnClickListener {
    final int position;
    final Home.FontAdapter adapter;

    HomeFontClickListener(Home.FontAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Typeface typeface = ResourcesCompat.getFont(adapter.context, adapter.fonts.get(position));
        adapter.home.setStickerTypeface(typeface);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
