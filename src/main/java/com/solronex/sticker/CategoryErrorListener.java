package com.solronex.sticker;

import feed.ti;
import feed.yi;

/**
 * Any request error hides the loader and shows the no-network panel, whatever its cause.
 */
class CategoryErrorListener implements ti.a {
    final TextStatusCategory category;

    CategoryErrorListener(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void a(yi error) {
        category.loaderLayout.setVisibility(category.loaderLayout.GONE);
        category.noNetworkLayout.setVisibility(category.noNetworkLayout.VISIBLE);
    }
}
