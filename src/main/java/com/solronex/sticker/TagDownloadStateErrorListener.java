package com.solronex.sticker;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Unlike TagDownloadOfflineListener, this shows the no-network layout and hides the go-to-top
 * button.
 */
class TagDownloadStateErrorListener implements Response.ErrorListener {

    final TagandDownloadActivity activity;

    TagDownloadStateErrorListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.isLoading = false;
        activity.screenLoaderLayout.setVisibility(View.GONE);
        activity.goToTopButton.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
