/*
 * Sizes cells in the user search results grid: a non-null item takes a span of 1 and a null item a
 * span of 2.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class UserResultSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final UserSerachResultActivity activity;

    UserResultSpanSizeLookup(UserSerachResultActivity activity) {
        this.activity = activity;
    }

    // Empty slots span the full row
    @Override
    public int getSpanSize(int i) {
        // Example: items [a, null, b] give spans 1, 2 and 1.
        return this.activity.items.get(i) != null ? 1 : 2;
    }
}
