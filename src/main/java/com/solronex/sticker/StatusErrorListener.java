/*
 * Volley failure handler for the status list: for any error it hides the loader, clears the
 * loading flag so a new page request is allowed, and shows the no-network layout.
 */
package com.solronex.sticker;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class StatusErrorListener implements Response.ErrorListener {
    final StatusViewActivity activity;

    StatusErrorListener(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.loaderLayout.setVisibility(View.GONE);
        this.activity.loading = false;
        this.activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
