/*
 * Volley error callback for the category request. For any error, whatever its cause, it hides the
 * loading layout and shows the no-network layout.
 */
package com.solronex.sticker;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
    final TextStatusCategory category;

    CategoryErrorListener(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        category.loaderLayout.setVisibility(View.GONE);
        category.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
