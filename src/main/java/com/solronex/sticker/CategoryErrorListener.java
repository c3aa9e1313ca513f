package com.solronex.sticker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any request error hides the loader and shows the no-network panel, whatever its cause.
 */
class CategoryErrorListener implements Response.ErrorListener {
    final TextStatusCategory category;

    CategoryErrorListener(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        category.loaderLayout.setVisibility(category.loaderLayout.GONE);
        category.noNetworkLayout.setVisibility(category.noNetworkLayout.VISIBLE);
    }
}
