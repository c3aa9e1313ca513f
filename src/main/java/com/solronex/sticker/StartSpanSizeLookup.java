/*
 * Gives the start screen grid its span sizes: null entries in menuItems take 2 spans and every
 * other entry takes 1.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class StartSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final StartActivity activity;

    StartSpanSizeLookup(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.menuItems.get(position) != null ? 1 : 2;
    }
}
