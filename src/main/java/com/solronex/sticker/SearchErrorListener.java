/*
 * Volley error handler for the search request. On any failure, whatever its cause, it hides the
 * activity's loading layout and shows its no-network layout.
 */
package com.solronex.sticker;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
    final UserSearchStickerActivity activity;

    SearchErrorListener(UserSearchStickerActivity userSearchStickerActivity) {
        activity = userSearchStickerActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
