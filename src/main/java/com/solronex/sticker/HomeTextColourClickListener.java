/*
 * Click listener bound to one colour item. It sets the home sticker text to that colour and marks
 * the item selected in the colour adapter.
 */
package com.solronex.sticker;

import android.view.View;

class HomeTextColourClickListener implements View.OnClickListener {
    final Home.ColorAdapter adapter;
    final String colour;
    /**
     * Position of this item in the colour list, captured when the listener is built.
     */
    final int index;

    HomeTextColourClickListener(Home.ColorAdapter adapter, String colour, int index) {
        this.adapter = adapter;
        this.colour = colour;
        this.index = index;
    }

    /**
     * Applies the colour first, then records the selection before notifyDataSetChanged() runs.
     */
    public void onClick(View v) {
        adapter.home.setStickerTextColour(this.colour);
        adapter.selectedPosition = this.index;
        adapter.notifyDataSetChanged();
    }
}
