/*
 * Gives grid span sizes for the category list: a real item takes one span and a null entry takes
 * two, so for a two-span grid a null fills a whole row.
 */
package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TextStatusCategory category;

    CategorySpanSizeLookup(TextStatusCategory textStatusCategory) {
        this.category = textStatusCategory;
    }

    @Override
    public int getSpanSize(int position) {
        return category.categories.get(position) != null ? 1 : 2;
    }
}
