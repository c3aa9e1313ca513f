package com.solronex.sticker;

import android.view.View;

import feed.ApiResponse;
import feed.RequestError;

class SearchResultListener implements ApiResponse.ErrorListener {
    final UserSearchStickerActivity activity;

    SearchResultListener(UserSearchStickerActivity userSearchStickerActivity) {
        activity = userSearchStickerActivity;
    }

    /**
     * Every error, whatever its kind, hides the loading view and shows the no-network layout.
     */
    @Override
    public void onErrorResponse(RequestError volleyError) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
